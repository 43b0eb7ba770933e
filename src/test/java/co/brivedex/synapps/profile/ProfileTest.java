package co.brivedex.synapps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.ProfileTabLayout;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;

/** Profiles, follows and notifications, driven from the app's start against the backend replacement. */
public class ProfileTest extends BackendTest {

    /** The profile tab on a first session: header, counters, then each tab's list, paged. */
    @Test
    public void myProfileShowsHeaderAndPagedTabs() throws Exception {
        int me = signIn("alice");
        String alice = Steps.token(server, "alice", PASSWORD);
        for (int i = 0; i < 23; i++) {
            Steps.share(server, alice, "own " + i, null);
        }
        server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = Steps.token(server, "bob", PASSWORD);
        Steps.share(server, bob, "with alice", "[" + me + "]");
        int saved = Steps.share(server, bob, "saved", null);
        Steps.get(server, alice, "api/user/posts/bookmark/" + saved);
        Steps.get(server, bob, "api/user/follow/" + me);

        FragmentActivity main = (FragmentActivity) launch();
        waitUntil("my profile", () -> Steps.shown(main, MyProfileFragment.class) != null);
        MyProfileFragment profile = Steps.shown(main, MyProfileFragment.class);
        waitUntil("counters", () -> Steps.text(profile, R.id.postsCount).equals("23"));
        assertEquals("alice", Steps.text(profile, R.id.title));
        assertEquals("1", Steps.text(profile, R.id.followersCount));
        assertEquals("0", Steps.text(profile, R.id.followingCount));

        PostGridFragment grid = Steps.shown(main, PostGridFragment.class);
        assertNotNull(grid);
        waitUntil("page 2 of the grid", () -> Steps.rows(grid, R.id.recycler) == 20);
        RecyclerView list = Steps.view(grid, R.id.recycler);
        list.scrollBy(0, 100000);
        waitUntil("page 3 of the grid", () -> Steps.rows(grid, R.id.recycler) == 23);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, ((GridLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        ProfileTabLayout tabs = Steps.view(profile, R.id.tabLayout);
        tabs.getChildAt(2).performClick();
        waitUntil("list tab", () -> Steps.shown(main, PostVerticalFragment.class) != null);
        PostVerticalFragment vertical = Steps.shown(main, PostVerticalFragment.class);
        waitUntil("page 2 of the list", () -> Steps.rows(vertical, R.id.recycler) == 20);

        tabs.getChildAt(1).performClick();
        waitUntil("tagged tab", () -> Steps.shown(main, TagsFragment.class) != null);
        TagsFragment tagged = Steps.shown(main, TagsFragment.class);
        waitUntil("tagged posts", () -> Steps.rows(tagged, R.id.recycler) == 1);

        tabs.getChildAt(0).performClick();
        waitUntil("bookmarks tab", () -> Steps.shown(main, BookMarkFragment.class) != null);
        BookMarkFragment marks = Steps.shown(main, BookMarkFragment.class);
        waitUntil("bookmarks", () -> Steps.rows(marks, R.id.recycler) == 1);
        assertTrue(Steps.shown(main, PostGridFragment.class) == null);
    }
}
