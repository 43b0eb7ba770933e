/*
 * Runs the app under Robolectric from its launch screen through its own-profile, other-profile,
 * follow-list, suggestion, notification and block screens, with a backend replacement serving
 * every call. Each test first seeds accounts, posts, follows, blocks and privacy settings through
 * direct server calls. It then taps views and polls with waitUntil until the screen reaches the
 * expected state. Afterwards it reads the server's user lists through ids() to confirm what the
 * taps changed. The helpers build on each other: openFollower goes through the followers list into
 * loadedProfile, pressHandle and pressRow tap a follow button and wait for its new label, and
 * withRepliesHeld queues every io-scheduled call until its steps have run.
 */
package co.brivedex.synapps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.editProfile.EditProfile;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.core.utils.ProfileTabLayout;
import co.brivedex.synapps.dialogs.blockUnblockDialog.BlockUnblockDialog;
import co.brivedex.synapps.dialogs.confirmBlockUnblockDialog.ConfirmBlockUnblockDialog;
import co.brivedex.synapps.dialogs.customerProfileDialog.CustomerProfileDialog;
import co.brivedex.synapps.fragments.blockedUsersFragment.BlockedUsersFragment;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileActivity;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.myLikesFragment.MyLikesFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileActivity;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.pendingRequestFragment.PendingRequestFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersActivity;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersFragment;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragment;
import co.brivedex.synapps.fragments.suggestionsFragment.SuggestionsFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;

/** Profiles, follows and notifications, driven from the app's start against the backend replacement. */
public class ProfileTest extends BackendTest {

    /** The profile tab on a first session: header, counters, then each tab's list, paged. */
    @Test
    public void myProfileShowsHeaderAndPagedTabs() throws Exception {
        // signIn returns alice's numeric id, which later goes into follow, tag and list paths.
        // mine() returns a token string that every later call made as alice passes.
        int me = signIn("alice");
        String alice = mine();
        // 23 posts leave a short last page: the grid is expected at 20 rows, then at 23 after one
        // scroll, so the final three-row load is covered.
        for (int i = 0; i < 23; i++) {
            share(alice, "own " + i, null);
        }
        String bob = account("bob");
        for (int i = 0; i < 12; i++) {
            // share returns the new post id. The third argument is a JSON array of tagged user
            // ids. Alice also bookmarks each tagged post, so both the tags tab and the bookmarks
            // tab have 12 entries: 10 at first and 12 after scrolling.
            int tagged = share(bob, "with alice " + i, "[" + me + "]");
            get(alice, "api/user/posts/bookmark/" + tagged);
        }
        get(bob, "api/user/follow/" + me);

        // Casting to FragmentActivity lets shown() look the screen's fragments up by class.
        FragmentActivity main = (FragmentActivity) launch();
        waitUntil("my profile", () -> shown(main, MyProfileFragment.class) != null);
        MyProfileFragment profile = shown(main, MyProfileFragment.class);
        // The counters fill in only after the profile response arrives, so this wait on the posts
        // count comes before the other header asserts that read the same loaded data. Followers is
        // 1 because bob followed alice during setup.
        waitUntil("counters", () -> Steps.text(profile, R.id.postsCount).equals("23"));
        assertEquals("alice", Steps.text(profile, R.id.title));
        assertEquals("1", Steps.text(profile, R.id.followersCount));
        assertEquals("0", Steps.text(profile, R.id.followingCount));
        assertEquals(View.GONE, Steps.view(profile, R.id.promote).getVisibility());

        PostGridFragment grid = shown(main, PostGridFragment.class);
        assertNotNull(grid);
        // The grid is expected to hold 20 rows before any scroll has happened.
        waitUntil("page 2 of the grid", () -> Steps.rows(grid, R.id.recycler) == 20);
        RecyclerView list = Steps.view(grid, R.id.recycler);
        // A scroll far larger than the content moves the list to its end, which is expected to
        // load the remaining 3 rows (20 + 3 = 23).
        list.scrollBy(0, 100000);
        waitUntil("page 3 of the grid", () -> Steps.rows(grid, R.id.recycler) == 23);
        // A second scroll after all 23 rows have loaded, then idling the main looper, settles the
        // layout. Position 22 is the zero-based index of the 23rd row, so the list ends at the
        // last post with no extra rows.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, ((GridLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        // Tabs are picked by child index: 3 is the vertical post list (the same 23 posts, paged 20
        // then 23), 1 is the tagged posts and 0 is the bookmarks (12 each, paged 10 then 12).
        ProfileTabLayout tabs = Steps.view(profile, R.id.tabLayout);
        tabPages(tabs.getChildAt(3), PostVerticalFragment.class, 20, 23);
        tabPages(tabs.getChildAt(1), TagsFragment.class, 10, 12);
        tabPages(tabs.getChildAt(0), BookMarkFragment.class, 10, 12);
        // After switching tabs, the grid fragment must no longer be found among the shown
        // fragments.
        assertTrue(shown(main, PostGridFragment.class) == null);
    }

    /** The shown list screen of this type, once its list holds this many rows. */
    private static <T extends Fragment> T listOf(FragmentActivity main, Class<T> type, int rows, String what) {
        // shown() is called again on each poll because the fragment may be attached only after the
        // tap. The row count is read from whichever instance is found at that moment.
        waitUntil(what, () -> shown(main, type) != null && Steps.rows(shown(main, type), R.id.recycler) == rows);
        return shown(main, type);
    }

    /** Taps a profile tab: its list shows this many rows, and more once scrolled to the end. */
    private static void tabPages(View tab, Class<? extends Fragment> type, int rows, int scrolled) {
        // The tab's context is cast to the hosting activity, so this helper assumes the tab view
        // was inflated with the activity as its context.
        FragmentActivity main = (FragmentActivity) tab.getContext();
        tab.performClick();
        waitUntil(type.getSimpleName(), () -> shown(main, type) != null);
        Fragment list = shown(main, type);
        // The first page must settle at exactly `rows` before the scroll. Otherwise the scroll
        // could happen while the list is still empty and no further load would be triggered.
        waitUntil(rows + " rows", () -> Steps.rows(list, R.id.recycler) == rows);
        Steps.<RecyclerView>view(list, R.id.recycler).scrollBy(0, 1000000);
        waitUntil(scrolled + " rows", () -> Steps.rows(list, R.id.recycler) == scrolled);
    }

    /** From my profile: my followers, then the row of this user; returns the profile shown. */
    private CustomerProfileFragment openFollower(MyProfileFragment profile, String username) {
        // The row is looked up by username only after the followers list holds at least one row,
        // because rowOf searches the rows that are already bound.
        FragmentActivity main = profile.getActivity();
        Steps.click(profile, R.id.followers);
        waitUntil("followers", () -> shown(main, ShowFollowersFragment.class) != null
                && Steps.rows(shown(main, ShowFollowersFragment.class), R.id.recycler) > 0);
        Steps.rowOf(shown(main, ShowFollowersFragment.class), R.id.recycler, username).performClick();
        return loadedProfile(main);
    }

    /**
     * Waits in two stages: first until a CustomerProfileFragment is shown, then until its
     * profileView is visible, which these tests take as the profile data having arrived. Tests
     * where the profile load fails check profileView themselves instead, because this wait would
     * never pass.
     */
    private static CustomerProfileFragment loadedProfile(FragmentActivity main) {
        waitUntil("the other profile", () -> shown(main, CustomerProfileFragment.class) != null);
        CustomerProfileFragment other = shown(main, CustomerProfileFragment.class);
        waitUntil("the other profile loaded", () -> Steps.view(other, R.id.profileView).getVisibility() == View.VISIBLE);
        return other;
    }

    /**
     * `expected` is a string resource id for the label the button should show after the tap. The
     * wait requires both that text and visibility, so it passes only once the button shows the new
     * label and is visible again.
     */
    private static void pressHandle(CustomerProfileFragment other, int expected) {
        Steps.click(other, R.id.HandleButton);
        String text = other.getString(expected);
        waitUntil("button " + text, () -> Steps.text(other, R.id.HandleButton).equals(text)
                && Steps.view(other, R.id.HandleButton).getVisibility() == View.VISIBLE);
    }

    /** The ids in a user list of the backend replacement (followers, followings, blocked...) as this token sees it. */
    private List<Integer> ids(String token, String path) throws Exception {
        // The reply keeps its user rows in a "data" array, and each row carries an "id". The list
        // keeps the server's order, so the List.of comparisons in the tests depend on that order.
        // An empty array gives an empty list, which the tests check with isEmpty.
        JSONArray list = get(token, path).getJSONArray("data");
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            ids.add(list.getJSONObject(i).getInt("id"));
        }
        return ids;
    }

    /** A public business account from the followers list: follow, message, call, unfollow. */
    @Test
    public void publicProfileFollowMessageCallUnfollow() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        // createUser returns the new user's id, and token logs in with the same password to get a
        // token for acting as bob.
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = token("bob", PASSWORD);
        // Registers bob as a business account with a phone number. That number later appears in
        // the dial intent's tel: URI.
        call(bob, "POST", "api/user/bussiness_account", Map.of("account_type", "Pet shop", "phone", "0511234567"));
        share(bob, "bob's post", null);
        get(bob, "api/user/follow/" + me);

        MyProfileFragment mine = openMyProfile();
        CustomerProfileFragment other = openFollower(mine, "bob");
        FragmentActivity main = other.getActivity();
        // Before alice follows bob, his business profile shows the call button but hides the
        // message button.
        assertEquals(other.getString(R.string.follow), Steps.text(other, R.id.HandleButton));
        assertEquals(View.VISIBLE, Steps.view(other, R.id.call).getVisibility());
        assertEquals(View.GONE, Steps.view(other, R.id.message).getVisibility());
        listOf(main, PostGridFragment.class, 1, "bob's posts");

        // The handle button's label names the next action, so after a follow it reads unFollow.
        // The server's followings list for alice must then hold only bob's id.
        pressHandle(other, R.string.unFollow);
        assertEquals(List.of(bobId), ids(alice, "api/user/followings/" + me));
        assertEquals(View.VISIBLE, Steps.view(other, R.id.message).getVisibility());
        // The followings counter on alice's own profile fragment is expected to read 1 after the
        // follow made on bob's screen.
        assertEquals("1", Steps.text(mine, R.id.followingCount));
        Steps.click(other, R.id.followers);
        // Bob's followers list must now contain a row for alice. Pressing back must return to the
        // very same profile fragment instance, which the identity check confirms.
        Steps.rowOf(listOf(main, ShowFollowersFragment.class, 1, "bob's followers"), R.id.recycler, "alice");
        main.onBackPressed();
        waitUntil("bob again", () -> shown(main, CustomerProfileFragment.class) == other);

        Steps.click(other, R.id.message);
        // getNextStartedActivity hands back the intent the tap started. The chat is opened for bob
        // through the _userId and _username extras.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChat.class.getName(), chat.getComponent().getClassName());
        assertEquals(bobId, chat.getIntExtra("_userId", 0));
        assertEquals("bob", chat.getStringExtra("_username"));

        Steps.click(other, R.id.call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The call button opens the dialer with ACTION_DIAL and a tel: URI built from the phone
        // set at registration.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0511234567", dial.getData().toString());

        pressHandle(other, R.string.follow);
        assertTrue(ids(alice, "api/user/followings/" + me).isEmpty());
    }

    /** A private account: locked, request and cancel, then accepted (following) and unfollowed. */
    @Test
    public void privateProfileRequestCancelAndFollowing() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int carolId = server.createUser("carol", PASSWORD, null, "carol@mail.test");
        String carol = token("carol", PASSWORD);
        share(carol, "carol's post", null);
        get(carol, "api/user/follow/" + me);
        // Carol switches to private only after following alice, so carol still appears in alice's
        // followers list.
        call(carol, "POST", "api/user", Map.of("is_private", "1"));

        MyProfileFragment mine = openMyProfile();
        FragmentActivity main = mine.getActivity();
        CustomerProfileFragment other = openFollower(mine, "carol");
        assertEquals(other.getString(R.string.follow), Steps.text(other, R.id.HandleButton));
        // On a private account that is not followed, emptyView is shown in place of the posts
        // frame.
        assertEquals(View.VISIBLE, Steps.view(other, R.id.emptyView).getVisibility());
        assertEquals(View.GONE, Steps.view(other, R.id.frame).getVisibility());
        Steps.click(other, R.id.followers);
        // Tapping carol's followers count on the locked profile must not navigate: the same
        // profile fragment stays shown.
        assertTrue(shown(main, CustomerProfileFragment.class) == other);

        // First tap sends a request, so alice's id appears in carol's pending list. A second tap
        // cancels it and empties that list. A third tap requests again, and carol then accepts it
        // directly on the server.
        pressHandle(other, R.string.requested);
        assertEquals(List.of(me), ids(carol, "api/user/pendings"));
        pressHandle(other, R.string.follow);
        assertTrue(ids(carol, "api/user/pendings").isEmpty());
        pressHandle(other, R.string.requested);
        get(carol, "api/user/accept/" + me);

        // The profile is reopened from the list so it loads again after the acceptance that was
        // made outside the app. It then shows unFollow and the posts frame.
        Steps.click(other, R.id.back);
        waitUntil("back to the list", () -> shown(main, ShowFollowersFragment.class) != null);
        Steps.rowOf(shown(main, ShowFollowersFragment.class), R.id.recycler, "carol").performClick();
        CustomerProfileFragment again = loadedProfile(main);
        assertEquals(again.getString(R.string.unFollow), Steps.text(again, R.id.HandleButton));
        assertEquals(View.VISIBLE, Steps.view(again, R.id.frame).getVisibility());
        assertEquals("three tabs, no pet-types button", 3, ((ViewGroup) Steps.view(again, R.id.tabLayout)).getChildCount());
        assertEquals(List.of(carolId), ids(alice, "api/user/followings/" + me));

        // Unfollowing a private account hides its posts frame again.
        pressHandle(again, R.string.follow);
        assertTrue(ids(alice, "api/user/followings/" + me).isEmpty());
        assertEquals(View.GONE, Steps.view(again, R.id.frame).getVisibility());
    }

    /** Menu -> block on an open profile, until the question to confirm it shows. */
    private static void askToBlock(CustomerProfileFragment other) {
        // Each step waits for its dialog to be found before the next tap, since dialogs appear
        // only after the main looper runs.
        FragmentActivity main = other.getActivity();
        Steps.click(other, R.id.more);
        waitUntil("menu", () -> dialog(main, CustomerProfileDialog.class) != null);
        Steps.click(dialog(main, CustomerProfileDialog.class), R.id.block);
        waitUntil("confirm", () -> dialog(main, ConfirmBlockUnblockDialog.class) != null);
    }

    /** Menu -> block -> confirm: the profile turns to its blocked state; unblock from there. */
    @Test
    public void blockFromTheMenuAndUnblock() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = token("bob", PASSWORD);
        get(bob, "api/user/follow/" + me);

        CustomerProfileFragment other = openFollower(openMyProfile(), "bob");
        FragmentActivity main = other.getActivity();
        askToBlock(other);
        // Confirming the block turns the handle label into unblock. On the server, bob appears in
        // alice's blocked list and is gone from her followers.
        Steps.click(dialog(main, ConfirmBlockUnblockDialog.class), R.id.yes);
        String unblock = other.getString(R.string.unblock);
        waitUntil("blocked", () -> Steps.text(other, R.id.HandleButton).equals(unblock));
        assertEquals(List.of(bobId), ids(alice, "api/user/blocked"));
        assertTrue(ids(alice, "api/user/followers/" + me).isEmpty());
        assertEquals(View.GONE, Steps.view(other, R.id.frame).getVisibility());

        // When the profile is blocked, the handle button asks for confirmation again before
        // unblocking. After a yes, the label goes back to follow.
        Steps.click(other, R.id.HandleButton);
        waitUntil("confirm unblock", () -> dialog(main, ConfirmBlockUnblockDialog.class) != null);
        Steps.click(dialog(main, ConfirmBlockUnblockDialog.class), R.id.yes);
        String followText = other.getString(R.string.follow);
        waitUntil("unblocked", () -> Steps.text(other, R.id.HandleButton).equals(followText));
        assertTrue(ids(alice, "api/user/blocked").isEmpty());
    }

    /** Runs the steps while every server call waits, then lets the calls go in the order they were made. */
    private static void withRepliesHeld(Runnable steps) {
        // A TestScheduler never runs work on its own. While the handler is installed, every
        // Schedulers.io() lookup returns it, so server calls subscribed on io during the steps are
        // queued.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        try {
            steps.run();
            // triggerActions runs all queued actions at the current virtual time, in the order
            // they were scheduled. If the steps throw, this line is skipped and the queued calls
            // never run.
            held.triggerActions();
        } finally {
            // reset clears every RxJavaPlugins hook, not only the io handler, and runs even on
            // failure, so later tests get the real schedulers.
            RxJavaPlugins.reset();
        }
    }

    /** The user leaves the app while a block is on its way; the answer still closes the wait dialog. */
    @Test
    public void aBlockAnsweredWhileTheAppIsAwayClosesItsDialog() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        get(token("bob", PASSWORD), "api/user/follow/" + me);
        CustomerProfileFragment other = openFollower(openMyProfile(), "bob");
        FragmentActivity main = other.getActivity();
        askToBlock(other);
        withRepliesHeld(() -> {
            Steps.click(dialog(main, ConfirmBlockUnblockDialog.class), R.id.yes);
            // Idling the main looper lets the wait dialog appear while the block request is still
            // held.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(dialog(main, BlockUnblockDialog.class));
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Pause, save state and stop follow the order Android uses when the user leaves the
            // app. The held reply is released only after the closure returns, so it arrives with
            // the activity stopped and its state already saved.
            instrumentation.callActivityOnPause(main);
            instrumentation.callActivityOnSaveInstanceState(main, new Bundle());
            instrumentation.callActivityOnStop(main);
        });
        // The wait dialog must close from that late answer. Both the dialog lookup and the shown
        // lookup must find nothing afterwards.
        waitUntil("the answer", () -> dialog(main, BlockUnblockDialog.class) == null);
        assertEquals(List.of(bobId), ids(alice, "api/user/blocked"));
        assertEquals(null, shown(main, BlockUnblockDialog.class));
    }

    /** Followers and followings lists: each row's button follows, unfollows, requests and cancels. */
    @Test
    public void followListsRowButtons() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = token("bob", PASSWORD);
        get(bob, "api/user/follow/" + me);
        String carol = account("carol");
        get(carol, "api/user/follow/" + me);
        // Carol becomes private after following alice, so her row's follow button sends a request,
        // while bob's follows at once.
        call(carol, "POST", "api/user", Map.of("is_private", "1"));

        MyProfileFragment mine = openMyProfile();
        FragmentActivity main = mine.getActivity();
        Steps.click(mine, R.id.followers);
        ShowFollowersFragment followers = listOf(main, ShowFollowersFragment.class, 2, "followers");

        // Rows show literal English labels, not resource strings. Bob's row toggles Following and
        // Follow; carol's toggles Requested and Follow, with her pending list filling and emptying
        // to match.
        pressRow(followers, "bob", "Following");
        assertEquals(List.of(bobId), ids(alice, "api/user/followings/" + me));
        pressRow(followers, "bob", "Follow");
        assertTrue(ids(alice, "api/user/followings/" + me).isEmpty());
        pressRow(followers, "carol", "Requested");
        assertEquals(List.of(me), ids(carol, "api/user/pendings"));
        pressRow(followers, "carol", "Follow");
        assertTrue(ids(carol, "api/user/pendings").isEmpty());

        get(alice, "api/user/follow/" + bobId);
        Steps.click(followers, R.id.back);
        waitUntil("my profile again", () -> shown(main, MyProfileFragment.class) != null);
        Steps.click(shown(main, MyProfileFragment.class), R.id.following);
        ShowFollowingsFragment followings = listOf(main, ShowFollowingsFragment.class, 1, "followings");
        // In the followings list the same button unfollows. The row must stay in place and still
        // open bob's profile when tapped.
        pressRow(followings, "bob", "Follow");
        assertTrue(ids(alice, "api/user/followings/" + me).isEmpty());
        Steps.rowOf(followings, R.id.recycler, "bob").performClick();
        assertEquals("bob", Steps.text(loadedProfile(main), R.id.title));
    }

    /** Presses the follow button of this user's row and waits for the row to show its new state. */
    private static void pressRow(Fragment list, String username, String expected) {
        // Idling first applies any pending rebind, so the row found reflects the latest state.
        // Inside the wait, the row is looked up again on each poll because a rebind may move the
        // username to a different row view.
        shadowOf(Looper.getMainLooper()).idle();
        Steps.rowOf(list, R.id.recycler, username).findViewById(R.id.stateButton).performClick();
        waitUntil(username + " " + expected, () -> {
            View row = Steps.rowOf(list, R.id.recycler, username);
            TextView button = row.findViewById(R.id.stateButton);
            return button.getVisibility() == View.VISIBLE && expected.equals(button.getText().toString());
        });
    }

    /** Settings -> suggestions: follow an account, then open it. */
    @Test
    public void suggestionsFollowButtons() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");

        SettingFragment settings = openSettings(openMyProfile());
        FragmentActivity main = settings.getActivity();
        Steps.click(settings, R.id.suggestions);
        // Bob is the only other account, so the suggestions list is expected to hold one row.
        SuggestionsFragment suggestions = listOf(main, SuggestionsFragment.class, 1, "suggestions");
        pressRow(suggestions, "bob", "Following");
        assertEquals(List.of(bobId), ids(alice, "api/user/followings/" + me));
        Steps.rowOf(suggestions, R.id.recycler, "bob").performClick();
        CustomerProfileFragment other = loadedProfile(main);
        // The profile opened from a suggestion row shows unFollow, because the row's button
        // already followed bob.
        assertEquals(other.getString(R.string.unFollow), Steps.text(other, R.id.HandleButton));
    }

    /** Notifications tab: rows open the profile or the post; a private account's requests are accepted or rejected. */
    @Test
    public void notificationsAndFollowRequests() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int post = share(alice, "mine", null);
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = token("bob", PASSWORD);
        get(bob, "api/user/follow/" + me);
        get(bob, "api/user/posts/like/" + post);
        // Alice turns private after bob's follow and like. Carol's and dave's later follows
        // therefore become pending requests, not followers.
        call(alice, "POST", "api/user", Map.of("is_private", "1"));
        int carolId = server.createUser("carol", PASSWORD, null, "carol@mail.test");
        get(token("carol", PASSWORD), "api/user/follow/" + me);
        server.createUser("dave", PASSWORD, null, "dave@mail.test");
        get(token("dave", PASSWORD), "api/user/follow/" + me);

        FragmentActivity main = openMyProfile().getActivity();
        BottomNavigationView bar = main.findViewById(R.id.bottomBar);
        bar.setSelectedItemId(R.id.ic_like);
        // The notifications list is expected to reach four rows from the seeded activity.
        MyLikesFragment notes = listOf(main, MyLikesFragment.class, 4, "notifications");
        assertEquals(View.VISIBLE, Steps.view(notes, R.id.appBarLayout).getVisibility());

        // The image in the like notification opens the post screen, whose postId argument must be
        // alice's post.
        notification(notes, "liked your post").findViewById(R.id.image).performClick();
        waitUntil("the post", () -> shown(main, SinglePostFragment.class) != null);
        assertEquals(post, shown(main, SinglePostFragment.class).getArguments().getInt("postId"));
        main.onBackPressed();
        waitUntil("notifications again", () -> shown(main, MyLikesFragment.class) != null);

        // Tapping the follow notification row itself opens the follower's profile.
        notification(notes, "started following you").performClick();
        assertEquals("bob", Steps.text(loadedProfile(main), R.id.title));
        main.onBackPressed();
        waitUntil("notifications again", () -> shown(main, MyLikesFragment.class) != null);

        Steps.click(notes, R.id.followRequests);
        PendingRequestFragment requests = listOf(main, PendingRequestFragment.class, 2, "requests");
        // Both rows are tapped before the first answer removes a row.
        withRepliesHeld(() -> {
            Steps.rowOf(requests, R.id.recycler, "carol").findViewById(R.id.confirm).performClick();
            Steps.rowOf(requests, R.id.recycler, "dave").findViewById(R.id.delete).performClick();
        });
        // Carol's request is confirmed and dave's is deleted. Afterwards nothing is pending, and
        // alice's followers are bob then carol, in the server's order.
        waitUntil("both answered", () -> Steps.rows(requests, R.id.recycler) == 0);
        assertTrue(ids(alice, "api/user/pendings").isEmpty());
        assertEquals(List.of(bobId, carolId), ids(alice, "api/user/followers/" + me));
    }

    /**
     * Finds the first row whose text view contains the given phrase. It throws right away, failing
     * the test, when no row matches, instead of waiting for one to appear.
     */
    private static View notification(Fragment list, String text) {
        for (int i = 0; i < Steps.rows(list, R.id.recycler); i++) {
            View row = Steps.row(list, R.id.recycler, i);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no notification " + text);
    }

    /** Settings -> blocked users -> a row opens the profile in its blocked state. */
    @Test
    public void blockedUsersOpenTheBlockedProfile() throws Exception {
        signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        // The block is made on the server before the app opens, with user_id sent as a string
        // field.
        call(alice, "POST", "api/user/block", Map.of("user_id", String.valueOf(bobId)));

        SettingFragment settings = openSettings(openMyProfile());
        FragmentActivity main = settings.getActivity();
        Steps.click(settings, R.id.blockedAccounts);
        Steps.rowOf(listOf(main, BlockedUsersFragment.class, 1, "blocked users"), R.id.recycler, "bob").performClick();
        CustomerProfileFragment other = loadedProfile(main);
        // A profile opened from the blocked-users list shows unblock on its handle button.
        assertEquals(other.getString(R.string.unblock), Steps.text(other, R.id.HandleButton));
    }

    /** The activity form: a chat's header opens CustomerProfileActivity; follow, its followers list, block and unblock there. */
    @Test
    public void customerProfileActivityFromChat() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = token("bob", PASSWORD);
        get(bob, "api/user/follow/" + me);

        CustomerProfileFragment other = openFollower(openMyProfile(), "bob");
        Steps.click(other, R.id.message);
        // follow(...) is used to get the activity that the given one has just started, typed by
        // the variable it is assigned to.
        SingleChat chat = follow(other.getActivity());
        chat.findViewById(R.id.username).performClick();
        CustomerProfileActivity profile = follow(chat);
        waitUntil("profile activity", () -> profile.findViewById(R.id.profileView).getVisibility() == View.VISIBLE);
        assertEquals("bob", ((TextView) profile.findViewById(R.id.title)).getText().toString());
        // The same handle TextView is kept across follow, block and unblock, and every wait reads
        // its label.
        TextView handle = profile.findViewById(R.id.HandleButton);

        handle.performClick();
        waitUntil("followed", () -> handle.getText().toString().equals(profile.getString(R.string.unFollow)));
        assertEquals(List.of(bobId), ids(alice, "api/user/followings/" + me));

        // Each idle before a tap runs pending main-thread work, so the click lands on current
        // views and the dialogs it opens can be found.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.followers).performClick();
        ShowFollowersActivity followers = follow(profile);
        // Bob's followers list, shown in its activity form, must hold one row: alice, who has just
        // followed him.
        waitUntil("bob's followers", () -> ((RecyclerView) followers.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);

        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.click(dialog(profile, CustomerProfileDialog.class), R.id.block);
        shadowOf(Looper.getMainLooper()).idle();
        Steps.click(dialog(profile, ConfirmBlockUnblockDialog.class), R.id.yes);
        waitUntil("blocked", () -> handle.getText().toString().equals(profile.getString(R.string.unblock)));
        assertEquals(List.of(bobId), ids(alice, "api/user/blocked"));

        shadowOf(Looper.getMainLooper()).idle();
        handle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.click(dialog(profile, ConfirmBlockUnblockDialog.class), R.id.yes);
        waitUntil("unblocked", () -> handle.getText().toString().equals(profile.getString(R.string.follow)));
        assertTrue(ids(alice, "api/user/blocked").isEmpty());
    }

    /** The activity form of my profile: my post sent in a chat -> the post -> my avatar -> MyProfileActivity. */
    @Test
    public void myProfileActivityFromAPostInAChat() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        // Ten older posts plus the shared one make 11, which the posts counter and the grid's row
        // count are later checked against.
        for (int i = 0; i < 10; i++) {
            share(alice, "older " + i, null);
        }
        int post = share(alice, "mine", null);
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        get(token("bob", PASSWORD), "api/user/follow/" + me);
        // Alice sends her newest post to bob, so the chat opens with exactly one message.
        call(alice, "POST", "api/user/conversations/send/" + bobId, Map.of("post_id", String.valueOf(post)));

        CustomerProfileFragment other = openFollower(openMyProfile(), "bob");
        Steps.click(other, R.id.message);
        SingleChat chat = follow(other.getActivity());
        RecyclerView messages = chat.findViewById(R.id.recycler);
        waitUntil("the chat", () -> messages.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at a fixed size so its view holders are created.
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 2000);
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.post).performClick();
        Activity single = follow(chat);
        RecyclerView rows = single.findViewById(R.id.recycler);
        waitUntil("the post", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The single-post list gets a taller layout, 4000 pixels, so its one row is laid out and
        // its avatar can be tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageProf).performClick();

        MyProfileActivity profile = follow(single);
        waitUntil("my profile activity", () -> "11".equals(((TextView) profile.findViewById(R.id.postsCount)).getText().toString()));
        assertEquals("1", ((TextView) profile.findViewById(R.id.followersCount)).getText().toString());
        RecyclerView grid = profile.findViewById(R.id.frame).findViewById(R.id.recycler);
        waitUntil("page 2 of the grid", () -> grid.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.followers).performClick();
        ShowFollowersActivity followers = follow(profile);
        // The followers screen is started for alice's own id, passed through the userID extra.
        assertEquals(me, followers.getIntent().getIntExtra("userID", 0));
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.editProfile).performClick();
        assertTrue(follow(profile) instanceof EditProfile);
    }

    /** Answers that come after the lists went stale: a block in the meantime, then the server gone. */
    @Test
    public void staleListsShowTheServersAnswer() throws Exception {
        int me = signIn("alice");
        String alice = mine();
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        String bob = token("bob", PASSWORD);
        get(bob, "api/user/follow/" + me);
        String carol = account("carol");
        get(carol, "api/user/follow/" + me);

        MyProfileFragment mine = openMyProfile();
        FragmentActivity main = mine.getActivity();
        Steps.click(mine, R.id.followers);
        ShowFollowersFragment followers = listOf(main, ShowFollowersFragment.class, 2, "followers");
        // Bob blocks alice after her followers list has loaded, so his row is still shown and
        // stale.
        call(bob, "POST", "api/user/block", Map.of("user_id", String.valueOf(me)));

        // Pressing the stale row's button must leave it at Follow, and alice's followings on the
        // server stay empty.
        pressRow(followers, "bob", "Follow");
        assertTrue(ids(alice, "api/user/followings/" + me).isEmpty());
        Steps.rowOf(followers, R.id.recycler, "bob").performClick();
        // Opening bob's profile gets the server's "User not found." message as a toast, and the
        // profile view never becomes visible.
        waitUntil("the server's answer", () -> "User not found.".equals(lastToast()));
        CustomerProfileFragment gone = shown(main, CustomerProfileFragment.class);
        assertTrue(Steps.view(gone, R.id.profileView).getVisibility() != View.VISIBLE);
        Steps.click(gone, R.id.back);

        waitUntil("followers again", () -> shown(main, ShowFollowersFragment.class) != null);
        Steps.rowOf(shown(main, ShowFollowersFragment.class), R.id.recycler, "carol").performClick();
        CustomerProfileFragment other = loadedProfile(main);
        // Carol blocks alice after her profile has already loaded. The follow tap must then show
        // the server's refusal, and the label must stay at follow.
        call(carol, "POST", "api/user/block", Map.of("user_id", String.valueOf(me)));
        Steps.click(other, R.id.HandleButton);
        waitUntil("the server's answer", () -> "You can't follow this user.".equals(lastToast()));
        assertEquals(other.getString(R.string.follow), Steps.text(other, R.id.HandleButton));

        // With the server stopped, a tap shows the generic error string, and the handle button
        // must end up visible again.
        server.stop();
        Steps.click(other, R.id.HandleButton);
        String error = other.getString(R.string.onError);
        waitUntil("the error", () -> error.equals(lastToast()));
        assertEquals(View.VISIBLE, Steps.view(other, R.id.HandleButton).getVisibility());
    }

    /** Another user's profile that failed to load: the screen's state can still be saved, as Android does when the app goes to the background. */
    @Test
    public void otherProfileThatFailedToLoadStillSavesItsState() throws Exception {
        int me = signIn("alice");
        int bobId = server.createUser("bob", PASSWORD, null, "bob@mail.test");
        get(token("bob", PASSWORD), "api/user/follow/" + me);

        MyProfileFragment mine = openMyProfile();
        FragmentActivity main = mine.getActivity();
        Steps.click(mine, R.id.followers);
        ShowFollowersFragment followers = listOf(main, ShowFollowersFragment.class, 1, "followers");
        // Only bob's profile request is made to fail, so the followers list itself has already
        // loaded normally.
        server.fail("api/user/profile/" + bobId);
        Steps.rowOf(followers, R.id.recycler, "bob").performClick();
        String error = main.getString(R.string.onError);
        waitUntil("the error", () -> error.equals(lastToast()));
        CustomerProfileFragment failed = shown(main, CustomerProfileFragment.class);
        assertTrue(Steps.view(failed, R.id.profileView).getVisibility() != View.VISIBLE);

        Bundle saved = new Bundle();
        // Saving the activity state after the failed load must complete and write something into
        // the bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        assertFalse(saved.isEmpty());
    }

    /** The own profile that failed to load shows the error and no tab row, whose tabs need the loaded profile. */
    @Test
    public void myProfileThatFailedToLoadShowsNoTabRow() throws Exception {
        signIn("alice");
        // The server is stopped before launch, so alice's own profile request fails from the
        // start.
        server.stop();
        FragmentActivity main = (FragmentActivity) launch();
        String error = main.getString(R.string.onError);
        waitUntil("the error", () -> shown(main, MyProfileFragment.class) != null && error.equals(lastToast()));
        MyProfileFragment profile = shown(main, MyProfileFragment.class);
        // The tab row must not be shown when the own profile failed to load.
        assertTrue(!Steps.view(profile, R.id.tabLayout).isShown());
    }
}
