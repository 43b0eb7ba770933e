/*
 * Exercises user search under Robolectric: users are seeded with person(), queries are submitted
 * on a SearchView, and the tests check the result rows and what a row opens. The same search
 * appears as SearchUsernameFragment inside MainActivity, reached from the explore toolbar, and as
 * SearchUsernameActivity, started from the conversations page. A blank query, an unknown name and
 * a failing server are covered as well.
 */
package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.searchFragment.SearchFragment;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameActivity;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameFragment;
import io.reactivex.plugins.RxJavaPlugins;

/** Finding a user by name: from the explore bar to a profile, from the conversations page to a chat. */
public class SearchUsersTest extends ExploreBase {

    @Test
    public void exploreBarFindsAUserAndOpensTheProfile() throws Exception {
        int anna = person("anna");
        person("bob");
        signIn("me");
        MainActivity main = mainOn(R.id.ic_public);
        waitUntil("explore", () -> shown(main, SearchFragment.class) != null);
        // Tapping the explore toolbar opens the user search fragment.
        main.findViewById(R.id.toolbars).performClick();
        waitUntil("the user search", () -> shown(main, SearchUsernameFragment.class) != null);
        View screen = shown(main, SearchUsernameFragment.class).getView();

        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("ann", true);
        // "ann" matches anna and not bob, so one row is expected. setQuery with submit true sends
        // the search at once.
        RecyclerView found = rows(screen, R.id.recycler, 1);
        assertEquals("anna", text(found, 0, R.id.username));
        // The row opens the profile with anna's id as its userId argument.
        found.getChildAt(0).performClick();
        waitUntil("the profile", () -> shown(main, CustomerProfileFragment.class) != null);
        assertEquals(anna, shown(main, CustomerProfileFragment.class).getArguments().getInt("userId"));
    }

    @Test
    public void newMessageFindsAUserAndOpensTheChat() throws Exception {
        int anna = person("anna");
        signIn("me");
        MainActivity main = conversations();
        // The plus button starts SearchUsernameActivity. The chosen row then starts SingleChat
        // with the user's id in the _userId extra.
        main.findViewById(R.id.plus).performClick();
        SearchUsernameActivity search = follow(main);
        assertNotNull(search);

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("anna", true);
        rows(search.getWindow().getDecorView(), R.id.recycler, 1).getChildAt(0).performClick();
        SingleChat chat = follow(search);
        assertEquals(anna, chat.getIntent().getIntExtra("_userId", 0));
        assertEquals("anna", ((android.widget.TextView) chat.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void anEmptyOrUnknownNameFindsNobody() throws Exception {
        person("anna");
        signIn("me");
        MainActivity main = conversations();
        // The search button leads to the same activity as the plus button.
        main.findViewById(R.id.search).performClick();
        SearchUsernameActivity search = follow(main);
        SearchView bar = search.findViewById(R.id.searchView);
        bar.setQuery("anna", true);
        RecyclerView found = rows(search.getWindow().getDecorView(), R.id.recycler, 1);

        // A blank query must leave the earlier single row in place and the progress bar hidden.
        bar.setQuery("  ", true);
        waitUntil("an idle screen", () -> true);
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());

        // A name that nobody has must empty the list.
        bar.setQuery("zed", true);
        waitUntil("no rows", () -> found.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSearchWhileTheServerIsDownEndsAndTheNextOneFinds() throws Exception {
        person("anna");
        signIn("me");
        MainActivity main = conversations();
        main.findViewById(R.id.search).performClick();
        SearchUsernameActivity search = follow(main);
        SearchView bar = search.findViewById(R.id.searchView);
        List<Throwable> errors = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected instead of crashing the test.
        // The list must stay empty, so the failed request has to be handled by the search itself.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Requests to this path fail until fail(null) clears the setting.
            server.fail("api/user/search/anna");
            bar.setQuery("anna", true);
            // The wait ends on a toast or on a captured error, whichever comes first.
            waitUntil("the failed search", () -> lastToast() != null || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());

            server.fail(null);
            bar.setQuery("anna", true);
            assertEquals("anna", text(rows(search.getWindow().getDecorView(), R.id.recycler, 1), 0, R.id.username));
        } finally {
            // The default handler is restored even when an assertion fails, so later tests run
            // with it.
            RxJavaPlugins.reset();
        }
    }
}
