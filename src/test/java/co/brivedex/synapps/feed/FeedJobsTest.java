package co.brivedex.synapps.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.time.Duration;

import im.ene.toro.ToroPlayer;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.dialogs.confirmDeleteCommentDialog.ConfirmDeleteCommentDialog;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragment;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.commentsFragment.CommentsActivity;
import co.brivedex.synapps.fragments.editPostFragment.EditPostActivity;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagActivity;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerActivity;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.dialogs.customerPostInformationDialog.CustomerPostInformationDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.sheets.conversationPostSheet.ConversationPostSheet;
import co.brivedex.synapps.sheets.showTagsSheet.ShowTagsSheet;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.activities.tagPeople.TagPeople;
import co.brivedex.synapps.core.bottomBar.BottomNavigationViewEx;
import co.brivedex.synapps.dialogs.confirmDeleteDialog.ConfirmDeleteDialog;
import co.brivedex.synapps.dialogs.myPostInformationDialog.MyPostInformationDialog;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragment;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerFragment;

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
        waitUntil("the row liked", () -> rowShows(list, "sunny day", "2 likes", true, false));
        assertTrue(post(mine(), postId).getJSONObject("data").getBoolean("is_liked"));

        rowWithCaption(list, "sunny day").findViewById(R.id.likeButton).performClick();
        waitUntil("the unlike on the server", () -> likes(poster, postId) == 1);
        waitUntil("the row unliked", () -> rowShows(list, "sunny day", "1 likes", false, false));

        doubleTap(rowWithCaption(list, "sunny day").findViewById(R.id.imageView));
        waitUntil("the double-tap like on the server", () -> likes(poster, postId) == 2);
        waitUntil("the row liked again", () -> rowShows(list, "sunny day", "2 likes", true, false));

        rowWithCaption(list, "sunny day").findViewById(R.id.bookMarkButton).performClick();
        waitUntil("the bookmark on the server", () -> bookmarks().length() == 1);
        waitUntil("the row bookmarked", () -> rowShows(list, "sunny day", "2 likes", true, true));
        assertEquals(postId, bookmarks().getJSONObject(0).getInt("id"));

        rowWithCaption(list, "sunny day").findViewById(R.id.bookMarkButton).performClick();
        waitUntil("the unbookmark on the server", () -> bookmarks().length() == 0);
        waitUntil("the row unbookmarked", () -> rowShows(list, "sunny day", "2 likes", true, false));
    }

    private static boolean rowShows(RecyclerView list, String caption, String likes, boolean liked, boolean bookmarked) {
        layout(list);
        View row = rowWithCaption(list, caption);
        return likes.equals(text(row, R.id.likesNumber)) && row.findViewById(R.id.likeButton).isSelected() == liked
                && row.findViewById(R.id.bookMarkButton).isSelected() == bookmarked;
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
