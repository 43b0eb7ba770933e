package co.brivedex.synapps.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import im.ene.toro.ToroPlayer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;

/** What a user does on the feed and on a post, from the app's start, against the backend replacement. */
public class FeedJobsTest extends FeedTestBase {

    @Test
    public void feedShowsFollowedPostsPagesOnScrollAndRefreshes() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        String stranger = account("stray");
        share(stranger, "not followed", false);
        for (int i = 1; i <= 10; i++) share(poster, "walk " + i, false);
        share(poster, "clip", true);
        follow(mine(), idOf(poster));

        MainActivity main = main();
        HomeFragment home = openHome(main);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        layout(home.getView());
        View clip = rowWithCaption(list, "clip");
        assertEquals("rex", text(clip, R.id.nameProf));
        // toro plays the video row that shows (after the feed's 500 ms dispatch delay), and only that one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToroPlayer player = (ToroPlayer) list.getChildViewHolder(clip);
        assertTrue(player.isPlaying());

        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);

        share(poster, "fresh", false);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
        waitUntil("the refreshed page 1", () -> list.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
        layout(home.getView());
        list.scrollToPosition(0);
        layout(home.getView());
        assertNotNull(rowWithCaption(list, "fresh"));
        assertTrue(list.getAdapter().getItemCount() == 10);
        assertFalse(hasTextIn(list, "not followed"));
    }

    @Test
    public void rowLikesAndBookmarksFollowTheServer() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        String fan = account("fan");
        int postId = share(poster, "sunny day", false);
        follow(fan, idOf(poster));
        get(fan, "api/user/posts/like/" + postId);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        View row = rowWithCaption(list, "sunny day");
        assertEquals("1 likes", text(row, R.id.likesNumber));

        row.findViewById(R.id.likeButton).performClick();
        waitUntil("the like on the server", () -> likes(poster, postId) == 2);
        layout(list);
        row = rowWithCaption(list, "sunny day");
        assertEquals("2 likes", text(row, R.id.likesNumber));
        assertTrue(row.findViewById(R.id.likeButton).isSelected());
        assertTrue(post(mine(), postId).getJSONObject("data").getBoolean("is_liked"));

        row.findViewById(R.id.likeButton).performClick();
        waitUntil("the unlike on the server", () -> likes(poster, postId) == 1);
        layout(list);
        row = rowWithCaption(list, "sunny day");
        assertEquals("1 likes", text(row, R.id.likesNumber));
        assertFalse(row.findViewById(R.id.likeButton).isSelected());

        doubleTap(row.findViewById(R.id.imageView));
        waitUntil("the double-tap like on the server", () -> likes(poster, postId) == 2);
        layout(list);
        row = rowWithCaption(list, "sunny day");
        assertEquals("2 likes", text(row, R.id.likesNumber));
        assertTrue(row.findViewById(R.id.likeButton).isSelected());

        row.findViewById(R.id.bookMarkButton).performClick();
        waitUntil("the bookmark on the server", () -> bookmarks().length() == 1);
        layout(list);
        row = rowWithCaption(list, "sunny day");
        assertTrue(row.findViewById(R.id.bookMarkButton).isSelected());
        assertEquals(postId, bookmarks().getJSONObject(0).getInt("id"));

        row.findViewById(R.id.bookMarkButton).performClick();
        waitUntil("the unbookmark on the server", () -> bookmarks().length() == 0);
        layout(list);
        assertFalse(rowWithCaption(list, "sunny day").findViewById(R.id.bookMarkButton).isSelected());
    }

    private int likes(String token, int postId) {
        try {
            return post(token, postId).getJSONObject("data").getInt("likes_count");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private org.json.JSONArray bookmarks() {
        try {
            return get(mine(), "api/user/posts/bookmarks").getJSONObject("data").getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasTextIn(RecyclerView list, String text) {
        return hasText(list, text);
    }
}
