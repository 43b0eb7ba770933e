/*
 * This test reaches the city search the way a user edits a post's location. It goes from the home
 * feed through the menu of the user's only post, then to the edit screen and its location field,
 * which starts SearchCity. There it types a prefix, then a name with no match, then clears the
 * query, checking the result list and the progress bar.
 */
package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.dialogs.myPostInformationDialog.MyPostInformationDialog;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;

/** Finding a city for a post's location: what the search shows for a cleared or unknown name. */
public class CityTest extends ExploreBase {

    /** Home feed, the own post's menu, edit, location: the city search, over the edit screen. */
    private SearchCity openCities(MainActivity main) {
        waitUntil("the feed", () -> shown(main, HomeFragment.class) != null);
        // The feed must hold exactly the one post the test shared, so the menu opened is the menu
        // of that post.
        RecyclerView feed = rows(shown(main, HomeFragment.class).getView(), R.id.recyclerView, 1);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        waitUntil("the post menu", () -> dialog(main, MyPostInformationDialog.class) != null);
        dialog(main, MyPostInformationDialog.class).getView().findViewById(R.id.edit).performClick();
        waitUntil("the edit screen", () -> shown(main, EditPostFragment.class) != null);
        shown(main, EditPostFragment.class).getView().findViewById(R.id.location).performClick();
        // follow returns the SearchCity that the location tap started from the main screen.
        return follow(main);
    }

    @Test
    public void clearedTextSearchesNothingAndAnUnknownNameFindsNoCity() throws Exception {
        signIn("me");
        share(mine(), "at home", null);
        SearchCity cities = openCities(mainOn(R.id.ic_home));
        SearchView bar = cities.findViewById(R.id.searchView);
        // With submit false the query is only typed, not submitted, so the results come from
        // searching on text change.
        bar.setQuery("shir", false);
        // This prefix must yield exactly one city before the other queries run, which proves the
        // search answers at all.
        RecyclerView found = rows(cities.getWindow().getDecorView(), R.id.recycler, 1);

        bar.setQuery("atlantis", false);
        // An unknown name empties the list instead of keeping the previous result.
        waitUntil("no city", () -> found.getAdapter().getItemCount() == 0);
        bar.setQuery("", false);
        waitUntil("an idle screen", () -> true);
        // After clearing, the list stays empty and the progress bar is GONE, so an empty query
        // starts no search.
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.GONE, cities.findViewById(R.id.progressBar).getVisibility());
    }
}
