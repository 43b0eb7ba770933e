/*
 * Runs feed and post flows end to end under Robolectric against the test server. Accounts,
 * follows, likes and posts are created through API helpers, the app is opened on the feed, and
 * each test acts on views and then waits until the server's data and the shown rows agree. The
 * private readers at the end fetch likes, comments, bookmarks, followings and conversations back
 * from the server, turning checked exceptions into AssertionError so they can be used in wait
 * conditions. pull() stands in for a swipe gesture by calling the refresh listener directly.
 */
package co.brivedex.synapps.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import im.ene.toro.ToroPlayer;
import io.reactivex.plugins.RxJavaPlugins;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.blankSplash.BlankSplash;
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
        // The stranger is not followed, so this post never reaches the feed.
        share(stranger, "not followed", false);
        // Ten photo posts plus one video make 11 followed posts, one more than a page.
        for (int i = 1; i <= 10; i++) share(poster, "walk " + i, false);
        share(poster, "clip", true);
        follow(mine(), idOf(poster));

        MainActivity main = main();
        HomeFragment home = openHome(main);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        // A page holds 10 rows, so the first load stops at 10 of the 11.
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        layout(home.getView());
        // clip is expected in the first page, so its row is on screen once laid out.
        View clip = rowWithCaption(list, "clip");
        assertEquals("rex", text(clip, R.id.nameProf));
        // toro plays the video row that shows (after the feed's 500 ms dispatch delay), and only that one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row's view holder is itself the ToroPlayer.
        ToroPlayer player = (ToroPlayer) list.getChildViewHolder(clip);
        assertTrue(player.isPlaying());

        // Scrolling far past the end loads the next page, which adds the one remaining post.
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);

        // 11 rows in all: the stranger's post is not in the feed
        share(poster, "fresh", false);
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipeRefresh);
        // A refresh starts again from page 1, so the count returns to 10 instead of growing to 12.
        pull(swipe);
        waitUntil("the refreshed page 1", () -> list.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
        // fresh is the newest post, so it is looked for at the top of the list.
        list.scrollToPosition(0);
        layout(list);
        assertNotNull(rowWithCaption(list, "fresh"));
    }

    @Test
    public void afterARotationTheHomeTabStillOpensAScreenAndGoesBack() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        share(poster, "turned", false);
        follow(mine(), idOf(poster));

        // the app's start as launch() makes it, keeping the main screen's controller to rotate it
        Activity splash = Robolectric.buildActivity(BlankSplash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Idling the main looper lets the splash start MainActivity. That started Intent is then
        // used to build MainActivity under a controller that can recreate it.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MainActivity> rotating = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        openHome(rotating.get());
        // recreate() rebuilds the activity as a configuration change does, and the new instance is
        // used from here on.
        MainActivity main = rotating.recreate().get();
        RecyclerView list = openHome(main).getView().findViewById(R.id.recyclerView);
        waitUntil("the feed row", () -> list.getAdapter().getItemCount() == 1);
        layout(list);

        openComments(main, rowWithCaption(list, "turned"), 0);
        // Back must close the comments and return to the feed without finishing the activity.
        main.onBackPressed();
        waitUntil("back on the feed", () -> shown(main, CommentsFragment.class) == null && shown(main, HomeFragment.class) != null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aFailedRefreshHidesTheSpinnerAndTheNextRefreshLoads() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        share(poster, "first walk", false);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        // The SwipeRefreshLayout belongs to the HomeFragment that shows this list.
        SwipeRefreshLayout swipe = shown((MainActivity) list.getContext(), HomeFragment.class).getView()
                .findViewById(R.id.swipeRefresh);
        List<Throwable> errors = new ArrayList<>();
        // RxJava errors that escape the subscribers are collected, and none may arrive.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            server.fail("api/user/posts/following");
            pull(swipe);
            // The wait ends on either the spinner stopping or an escaped error, so a failure is
            // reported instead of running into a timeout.
            waitUntil("the failed refresh", () -> !swipe.isRefreshing() || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertFalse(swipe.isRefreshing());

            server.fail(null);
            // One new post after the failure is cleared makes two rows once the refresh succeeds.
            share(poster, "second walk", false);
            pull(swipe);
            waitUntil("the refreshed feed", () -> list.getAdapter().getItemCount() == 2 && !swipe.isRefreshing());
            layout(list);
            assertNotNull(rowWithCaption(list, "second walk"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Taps a grid's first cell: the single post's list, once its row shows. */
    private static RecyclerView openFirstCell(MainActivity main, RecyclerView grid) {
        grid.getChildAt(0).performClick();
        waitUntil("the single post", () -> shown(main, SinglePostFragment.class) != null);
        RecyclerView single = shown(main, SinglePostFragment.class).getView().findViewById(R.id.recycler);
        waitUntil("its row", () -> single.getAdapter().getItemCount() == 1);
        // layout() turns the row into a child view, so callers can find views inside it.
        layout(single);
        return single;
    }

    /** What a pull does once past the threshold: the layout spins and calls the listener it was given. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener is private, so reflection reads it. setRefreshing(true) only shows the
        // spinner and does not call the listener, which is why onRefresh is called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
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
        // Likes are read from the poster's view of the post: 2 after the viewer's like, 1 after
        // the unlike.
        waitUntil("the like on the server", () -> likes(poster, postId) == 2);
        waitUntil("the row liked", () -> rowShows(list, "sunny day", "2 likes", true, false));
        assertTrue(post(mine(), postId).getJSONObject("data").getBoolean("is_liked"));

        rowWithCaption(list, "sunny day").findViewById(R.id.likeButton).performClick();
        waitUntil("the unlike on the server", () -> likes(poster, postId) == 1);
        waitUntil("the row unliked", () -> rowShows(list, "sunny day", "1 likes", false, false));

        // A double tap on the image likes the post as well, bringing the count back to 2.
        doubleTap(rowWithCaption(list, "sunny day").findViewById(R.id.imageView));
        waitUntil("the double-tap like on the server", () -> likes(poster, postId) == 2);
        waitUntil("the row liked again", () -> rowShows(list, "sunny day", "2 likes", true, false));

        // Bookmarking keeps the like: the count stays 2 and the like button stays selected.
        rowWithCaption(list, "sunny day").findViewById(R.id.bookMarkButton).performClick();
        waitUntil("the bookmark on the server", () -> bookmarks().length() == 1);
        waitUntil("the row bookmarked", () -> rowShows(list, "sunny day", "2 likes", true, true));
        assertEquals(postId, bookmarks().getJSONObject(0).getInt("id"));

        rowWithCaption(list, "sunny day").findViewById(R.id.bookMarkButton).performClick();
        waitUntil("the unbookmark on the server", () -> bookmarks().length() == 0);
        waitUntil("the row unbookmarked", () -> rowShows(list, "sunny day", "2 likes", true, false));
    }

    /**
     * Lays the list out on every call so the row shows its latest binding. A row counts only if
     * the count text and both selected states agree.
     */
    private static boolean rowShows(RecyclerView list, String caption, String likes, boolean liked, boolean bookmarked) {
        layout(list);
        View row = rowWithCaption(list, caption);
        return likes.equals(text(row, R.id.likesNumber)) && row.findViewById(R.id.likeButton).isSelected() == liked
                && row.findViewById(R.id.bookMarkButton).isSelected() == bookmarked;
    }

    @Test
    public void likersListFollowsALikerFromItsButton() throws Exception {
        // me is the viewer's user id, used to read its followings.
        int me = signIn("viewer");
        String poster = account("rex");
        String fan = account("fan");
        int postId = share(poster, "nap time", false);
        get(fan, "api/user/posts/like/" + postId);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        rowWithCaption(list, "nap time").findViewById(R.id.likesNumber).performClick();
        MainActivity main = (MainActivity) list.getContext();
        waitUntil("the likers screen", () -> shown(main, ShowLikerFragment.class) != null);
        RecyclerView likers = shown(main, ShowLikerFragment.class).getView().findViewById(R.id.recycler);
        waitUntil("the liker row", () -> likers.getAdapter().getItemCount() == 1);
        layout(likers);
        View row = likers.getChildAt(0);
        assertEquals("fan", text(row, R.id.username));
        // The button reads Follow first and Following once the server has recorded the follow.
        assertEquals("Follow", text(row, R.id.stateButton));

        row.findViewById(R.id.stateButton).performClick();
        // followings() returns the JSON array as text, so the username is searched in quotes.
        waitUntil("the follow on the server", () -> followings(me).contains("\"fan\""));
        waitUntil("the row following", () -> { layout(likers); return "Following".equals(text(likers.getChildAt(0), R.id.stateButton)); });
    }

    @Test
    public void commentsListAddLikeDeleteAndOpenTagAndProfile() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        String fan = account("fan");
        int postId = share(poster, "meet the pack", false);
        // fan's comment is the post's first; its id is checked again after the delete.
        int fanComment = comment(fan, postId, "hi #pups").getInt("id");
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        RecyclerView rows = openComments(main, rowWithCaption(list, "meet the pack"), 1);
        View screen = shown(main, CommentsFragment.class).getView();
        assertEquals("hi #pups", text(rows.getChildAt(0), R.id.text));
        assertEquals("fan", text(rows.getChildAt(0), R.id.titleName));

        TextView field = screen.findViewById(R.id.commentText);
        View send = screen.findViewById(R.id.submit);
        // The send button is disabled while the field is empty and enabled once it has text.
        assertFalse(send.isEnabled());
        field.setText("so cute");
        assertTrue(send.isEnabled());
        send.performClick();
        waitUntil("the new comment", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, comments(mine(), postId).length());
        // The new comment comes second on the server, after fan's.
        assertEquals("so cute", comments(mine(), postId).getJSONObject(1).getString("comment"));
        assertEquals("", field.getText().toString());
        assertFalse(send.isEnabled());

        layout(rows);
        // Row 0 is fan's comment, which matches index 0 in liked().
        rows.getChildAt(0).findViewById(R.id.likeButton).performClick();
        waitUntil("the comment like on the server", () -> liked(postId, 0));
        layout(rows);
        assertEquals("1 likes", text(rows.getChildAt(0), R.id.likesCount));
        rows.getChildAt(0).findViewById(R.id.likeButton).performClick();
        waitUntil("the comment unlike on the server", () -> !liked(postId, 0));
        layout(rows);
        assertEquals("0 likes", text(rows.getChildAt(0), R.id.likesCount));

        // Row 1 is the viewer's own comment, and a long press on it brings up the delete
        // confirmation.
        rows.getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDeleteCommentDialog confirm = dialog(main, ConfirmDeleteCommentDialog.class);
        confirm.getView().findViewById(R.id.delete).performClick();
        waitUntil("the comment gone from the server", () -> comments(mine(), postId).length() == 1);
        waitUntil("the row gone", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(fanComment, comments(mine(), postId).getJSONObject(0).getInt("id"));

        layout(rows);
        // fan's comment text holds #pups, which opens the hashtag screen.
        tapHashtag(rows.getChildAt(0).findViewById(R.id.text));
        waitUntil("the hashtag screen", () -> shown(main, HashTagFragment.class) != null);
        main.onBackPressed();
        waitUntil("back on the comments", () -> shown(main, CommentsFragment.class) != null);
        layout(rows);
        // The commenter's picture opens the commenter's profile.
        rows.getChildAt(0).findViewById(R.id.image).performClick();
        waitUntil("fan's profile", () -> shown(main, CustomerProfileFragment.class) != null);
    }

    @Test
    public void commentLikesStillPoppingEndWhenTheListStopsItsAnimations() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        int postId = share(poster, "two thoughts", false);
        comment(poster, postId, "first");
        comment(poster, postId, "second");
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        RecyclerView rows = openComments((MainActivity) list.getContext(), rowWithCaption(list, "two thoughts"), 2);
        // frames come as the clock runs, so that the 300 ms like pops are still running 50 ms on
        ShadowChoreographer.setPaused(true);
        try {
            rows.getChildAt(0).findViewById(R.id.likeButton).performClick();
            rows.getChildAt(1).findViewById(R.id.likeButton).performClick();
            // 50 ms into the 300 ms like animations.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // as when the list leaves the window
            rows.getItemAnimator().endAnimations();
        } finally {
            // Unpaused in finally so that later tests get normal frames.
            ShadowChoreographer.setPaused(false);
        }
        // Ending the animations early must not drop either like: both reach the server, and both
        // rows read 1 likes.
        waitUntil("both likes on the server", () -> liked(postId, 0) && liked(postId, 1));
        layout(rows);
        assertEquals("1 likes", text(rows.getChildAt(0), R.id.likesCount));
        assertEquals("1 likes", text(rows.getChildAt(1), R.id.likesCount));
    }

    @Test
    public void hashtagGridPagesAndOpensASinglePost() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        share(poster, "no tag here", false);
        // 12 tagged posts plus one untagged make 13, so the feed's first page of 10 holds tagged
        // posts only and its first row carries #corgi.
        for (int i = 1; i <= 12; i++) share(poster, "corgi " + i + " #corgi", false);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(10);
        MainActivity main = (MainActivity) list.getContext();
        tapHashtag(list.getChildAt(0).findViewById(R.id.description));
        waitUntil("the hashtag screen", () -> shown(main, HashTagFragment.class) != null);
        View screen = shown(main, HashTagFragment.class).getView();
        assertEquals("#corgi", text(screen, R.id.title));
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The grid also pages by 10: 10 cells at first, then all 12 after scrolling.
        waitUntil("page 1 of the grid", () -> grid.getAdapter().getItemCount() == 10);
        layout(grid);
        grid.scrollBy(0, 100000);
        waitUntil("page 2 of the grid", () -> grid.getAdapter().getItemCount() == 12);

        grid.scrollToPosition(0);
        layout(grid);
        RecyclerView single = openFirstCell(main, grid);
        // The first cell is the newest tagged post, corgi 12.
        assertNotNull(rowWithCaption(single, "corgi 12 #corgi"));
    }

    @Test
    public void singlePostRowActionsReachTheServer() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        int postId = share(poster, "beach #sand", false);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        tapHashtag(list.getChildAt(0).findViewById(R.id.description));
        waitUntil("the hashtag screen", () -> shown(main, HashTagFragment.class) != null);
        RecyclerView grid = shown(main, HashTagFragment.class).getView().findViewById(R.id.recycler);
        waitUntil("the cell", () -> grid.getAdapter().getItemCount() == 1);
        layout(grid);
        RecyclerView single = openFirstCell(main, grid);

        // Like and bookmark are clicked back to back, and both must reach the server.
        single.getChildAt(0).findViewById(R.id.likeButton).performClick();
        single.getChildAt(0).findViewById(R.id.bookMarkButton).performClick();
        waitUntil("like and bookmark on the server", () -> {
            JSONObject p = postData(postId);
            return p.optBoolean("is_liked") && p.optBoolean("is_bookmarked");
        });
        waitUntil("the row liked and bookmarked", () -> rowShows(single, "beach #sand", "1 likes", true, true));

        single.getChildAt(0).findViewById(R.id.likesNumber).performClick();
        waitUntil("the likers screen", () -> shown(main, ShowLikerFragment.class) != null);
        RecyclerView likers = shown(main, ShowLikerFragment.class).getView().findViewById(R.id.recycler);
        // The viewer is the only liker.
        waitUntil("me among the likers", () -> likers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void ownPostEditedThroughItsMenu() throws Exception {
        signIn("viewer");
        String kit = account("kit");
        // The post is the viewer's own, so its menu is MyPostInformationDialog with edit and
        // delete.
        int postId = share(mine(), "my cat", false);

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        postMenu(rowWithCaption(list, "my cat"), MyPostInformationDialog.class, R.id.edit);
        waitUntil("the edit screen", () -> shown(main, EditPostFragment.class) != null);
        View editor = shown(main, EditPostFragment.class).getView();
        assertEquals("my cat", text(editor, R.id.editCaption));
        ((TextView) editor.findViewById(R.id.editCaption)).setText("my cat #tabby");
        // Turns commenting off, which the server saves as is_comment_enable 0.
        editor.findViewById(R.id.switchComment).performClick();

        editor.findViewById(R.id.location).performClick();
        SearchCity cities = follow(main);
        ((SearchView) cities.findViewById(R.id.searchView)).setQuery("Shir", false);
        RecyclerView found = cities.findViewById(R.id.recycler);
        // "Shir" matches one city, Shiraz. Picking it finishes SearchCity and puts the name into
        // the editor.
        waitUntil("the city", () -> found.getAdapter().getItemCount() == 1);
        layout(found);
        found.getChildAt(0).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("Shiraz", text(editor, R.id.locationName));

        editor.findViewById(R.id.viewTags).performClick();
        TagPeople people = follow(main);
        ((SearchView) people.findViewById(R.id.searchView)).setQuery("kit", false);
        RecyclerView users = people.findViewById(R.id.recyclerSearch);
        waitUntil("kit in the search", () -> users.getAdapter().getItemCount() == 1);
        layout(users);
        // Picking kit and then Done finishes TagPeople, and the editor shows the count.
        users.getChildAt(0).performClick();
        people.findViewById(R.id.Done).performClick();
        assertTrue(people.isFinishing());
        assertEquals("1 people tagged", text(editor, R.id.taggedCount));

        // Runs pending main-thread work before the save is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.Done).performClick();
        waitUntil("the edit on the server", () -> "my cat #tabby".equals(postData(postId).optString("caption")));
        JSONObject saved = postData(postId);
        assertEquals(0, saved.getInt("is_comment_enable"));
        assertEquals(5, saved.getInt("county_id"));
        assertEquals(idOf(kit), saved.getJSONArray("peoples").getJSONObject(0).getInt("id"));
        waitUntil("back on the feed", () -> shown(main, HomeFragment.class) != null);
        waitUntil("the row updated", () -> { layout(list); return rowWithCaption(list, "my cat #tabby") != null; });
        assertEquals("Shiraz", text(rowWithCaption(list, "my cat #tabby"), R.id.locationName));
        assertNotNull(rowWithCaption(list, "my cat #tabby").findViewById(R.id.viewTags));
        // With comments off, the updated row has no comment button.
        assertEquals(null, rowWithCaption(list, "my cat #tabby").findViewById(R.id.commentButton));
    }

    @Test
    public void ownPostDeletedLeavesFeedAndGrid() throws Exception {
        signIn("viewer");
        share(mine(), "keep me", false);
        int postId = share(mine(), "delete me", false);

        RecyclerView list = feed(2);
        MainActivity main = (MainActivity) list.getContext();
        postMenu(rowWithCaption(list, "delete me"), MyPostInformationDialog.class, R.id.delete);
        shadowOf(Looper.getMainLooper()).idle();
        dialog(main, ConfirmDeleteDialog.class).getView().findViewById(R.id.delete).performClick();
        // post() returns an error flag once the post is gone.
        waitUntil("the post gone from the server", () -> post(mine(), postId).optBoolean("error"));
        waitUntil("the row gone", () -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertNotNull(rowWithCaption(list, "keep me"));

        BottomNavigationViewEx bar = main.findViewById(R.id.bottomBar);
        // The profile grid must also be down to the one remaining post.
        bar.setSelectedItemId(R.id.ic_profile);
        waitUntil("the profile grid", () -> shown(main, PostGridFragment.class) != null);
        RecyclerView grid = shown(main, PostGridFragment.class).getView().findViewById(R.id.recycler);
        waitUntil("one cell left", () -> grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void otherUsersPostReportedWithAReasonAndText() throws Exception {
        int me = signIn("viewer");
        String poster = account("rex");
        int postId = share(poster, "rude words", false);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        ReportPostDialog report = openReport(list, "rude words");
        RecyclerView reasons = report.getView().findViewById(R.id.recycler);
        layout(reasons);
        assertEquals("Spam", text(reasons.getChildAt(0), R.id.reason));
        // The first reason, Spam, sits at position 0 and the server records it as 1, next to the
        // viewer's id, the post id and the typed text.
        reasons.getChildAt(0).performClick();
        ((TextView) report.getView().findViewById(R.id.reasonText)).setText("sells puppies");
        report.getView().findViewById(R.id.report).performClick();
        waitUntil("the report on the server", () -> server.reports().size() == 1);
        Object[] sent = server.reports().get(0);
        assertEquals(me, sent[0]);
        assertEquals(postId, sent[1]);
        assertEquals(1, sent[2]);
        assertEquals("sells puppies", sent[3]);
        waitUntil("the dialog closed", () -> dialog(main, ReportPostDialog.class) == null);
        // The dialog closes and a thank-you toast is shown.
        assertEquals("Thank you, your report was sent.", lastToast());
    }

    @Test
    public void postSharedToAUserLandsInTheirConversation() throws Exception {
        int me = signIn("viewer");
        String poster = account("rex");
        String fan = account("fan");
        int postId = share(poster, "share me", false);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        rowWithCaption(list, "share me").findViewById(R.id.shareButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationPostSheet sheet = dialog(main, ConversationPostSheet.class);
        ((TextView) sheet.getDialog().findViewById(R.id.message)).setText("look at this");
        ((SearchView) sheet.getDialog().findViewById(R.id.searchView)).setQuery("fan", true);
        RecyclerView users = sheet.getDialog().findViewById(R.id.recycler);
        waitUntil("fan in the search", () -> users.getAdapter().getItemCount() == 1);
        layout(users);
        assertEquals("fan", text(users.getChildAt(0), R.id.username));
        // The row's state button sends the post with the typed message to fan, and the button
        // disappears once the message is sent.
        users.getChildAt(0).findViewById(R.id.stateButton).performClick();
        // conversation(fan, me) reads the chat from fan's side.
        waitUntil("the message on the server", () -> conversation(fan, me).length() == 1);
        JSONObject message = conversation(fan, me).getJSONObject(0);
        assertEquals("look at this", message.getString("message"));
        assertEquals(postId, message.getJSONObject("post").getInt("id"));
        waitUntil("the row marked sent", () -> { layout(users); return users.getChildAt(0).findViewById(R.id.stateButton) == null; });
    }

    @Test
    public void taggedPersonOpensTheChatWithThem() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        int kit = idOf(account("kit"));
        // The tag list is a JSON array of user ids holding kit's id.
        share(poster, "with kit", false, "[" + kit + "]");
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        rowWithCaption(list, "with kit").findViewById(R.id.viewTags).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShowTagsSheet sheet = dialog(main, ShowTagsSheet.class);
        RecyclerView people = sheet.getDialog().findViewById(R.id.recycler);
        layout(people);
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals("kit", text(people.getChildAt(0), R.id.username));
        // Tapping a tagged person opens SingleChat with them.
        people.getChildAt(0).performClick();
        SingleChat chat = follow(main);
        assertEquals("kit", text(chat.findViewById(android.R.id.content), R.id.username));
        ((TextView) chat.findViewById(R.id.text)).setText("hi kit");
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.send).performClick();
        waitUntil("the message to kit", () -> conversation(mine(), kit).length() == 1);
    }

    @Test
    public void outsideTheHomeStackTheActivityScreensDoTheSame() throws Exception {
        int me = signIn("viewer");
        String kit = account("kit");
        int kitId = idOf(kit);
        int kitsPost = share(kit, "hound #walk", false);
        // kit sends the viewer a message that carries kit's post, so the chat with kit has one
        // shared post to open.
        call(kit, "POST", "api/user/conversations/send/" + me, Map.of("message", "", "post_id", String.valueOf(kitsPost)));
        // The viewer's own post tags kit, which leads from the feed through its tags sheet into
        // the chat with kit.
        int mine = share(mine(), "me too #walk", false, "[" + kitId + "]");

        // the shared post in the chat with kit opens the single post as an activity
        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        rowWithCaption(list, "me too #walk").findViewById(R.id.viewTags).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView people = dialog(main, ShowTagsSheet.class).getDialog().findViewById(R.id.recycler);
        layout(people);
        people.getChildAt(0).performClick();
        SingleChat chat = follow(main);
        RecyclerView messages = chat.findViewById(R.id.recycler);
        waitUntil("the shared post in the chat", () -> messages.getAdapter().getItemCount() == 1);
        layout(messages);
        messages.getChildAt(0).findViewById(R.id.post).performClick();
        SinglePostActivity single = follow(chat);
        RecyclerView row = single.findViewById(R.id.recycler);
        waitUntil("the post row", () -> row.getAdapter().getItemCount() == 1);
        layout(row);
        row.getChildAt(0).findViewById(R.id.likeButton).performClick();
        // The like is read from kit's side of kit's post.
        waitUntil("the like on the server", () -> post(kit, kitsPost).optJSONObject("data").optInt("likes_count") == 1);

        shadowOf(Looper.getMainLooper()).idle();
        row.getChildAt(0).findViewById(R.id.likesNumber).performClick();
        ShowLikerActivity likers = follow(single);
        RecyclerView likerRows = likers.findViewById(R.id.recycler);
        waitUntil("me among the likers", () -> likerRows.getAdapter().getItemCount() == 1);
        layout(likerRows);
        assertEquals("viewer", text(likerRows.getChildAt(0), R.id.username));

        row.getChildAt(0).findViewById(R.id.commentButton).performClick();
        CommentsActivity comments = follow(single);
        // the list's first load replaces its rows, so it is let in before the comment is added
        waitUntil("the comments loaded", () -> comments.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((TextView) comments.findViewById(R.id.commentText)).setText("good boy");
        shadowOf(Looper.getMainLooper()).idle();
        comments.findViewById(R.id.submit).performClick();
        waitUntil("the comment on the server", () -> comments(kit, kitsPost).length() == 1);
        RecyclerView commentRows = comments.findViewById(R.id.recycler);
        waitUntil("the comment row", () -> commentRows.getAdapter().getItemCount() == 1);

        // The comment text holds #walk, and the hashtag activity lists both #walk posts.
        tapHashtag(comments.findViewById(R.id.text));
        HashTagActivity tag = follow(comments);
        RecyclerView grid = tag.findViewById(R.id.recycler);
        waitUntil("both #walk posts", () -> grid.getAdapter().getItemCount() == 2);
        layout(grid);
        // The first cell is the viewer's newer post, so its menu is the own-post menu.
        grid.getChildAt(0).performClick();
        SinglePostActivity own = follow(tag);
        RecyclerView ownRow = own.findViewById(R.id.recycler);
        waitUntil("my post", () -> ownRow.getAdapter().getItemCount() == 1);
        layout(ownRow);
        assertNotNull(rowWithCaption(ownRow, "me too #walk"));

        // the own-post menu there edits in an activity
        postMenu(ownRow.getChildAt(0), MyPostInformationDialog.class, R.id.edit);
        EditPostActivity edit = follow(own);
        ((TextView) edit.findViewById(R.id.editCaption)).setText("me too #walk #park");
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.Done).performClick();
        waitUntil("the edit on the server", () -> "me too #walk #park".equals(postData(mine).optString("caption")));
        waitUntil("the row updated", () -> { layout(ownRow); return rowWithCaption(ownRow, "me too #walk #park") != null; });
    }

    /**
     * Reads the chat with withUser as token's account sees it; the messages sit under data.data.
     */
    private org.json.JSONArray conversation(String token, int withUser) {
        try {
            return get(token, "api/user/conversations/" + withUser).getJSONObject("data").getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The viewer's view of the post, including is_liked and is_bookmarked.
     */
    private JSONObject postData(int postId) {
        try {
            return post(mine(), postId).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * index follows the server's comment order, which the tests match to the rows' order.
     */
    private boolean liked(int postId, int index) {
        try {
            return comments(mine(), postId).getJSONObject(index).getBoolean("is_liked");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The followings of userId as the viewer reads them, returned as JSON text for substring
     * checks.
     */
    private String followings(int userId) {
        try {
            return get(mine(), "api/user/followings/" + userId).getJSONArray("data").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * likes_count of the post as token's account reads it.
     */
    private int likes(String token, int postId) {
        try {
            return post(token, postId).getJSONObject("data").getInt("likes_count");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The viewer's bookmarked posts, read from data.data.
     */
    private org.json.JSONArray bookmarks() {
        try {
            return get(mine(), "api/user/posts/bookmarks").getJSONObject("data").getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
