/*
 * Robolectric tests of the feed's rules and error paths: other accounts seed posts, comments and
 * settings through the server API, while the signed-in viewer acts only by touching the app's
 * views. Each test opens the home feed and waits for an exact row count before acting on rows. It
 * then checks both what the screen shows and what the server now holds. The main looper is idled
 * after clicks that open dialogs; waitUntil polls where a network reply drives the change.
 */
package co.brivedex.synapps.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Map;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.dialogs.confirmDeleteCommentDialog.ConfirmDeleteCommentDialog;
import co.brivedex.synapps.dialogs.confirmDeleteDialog.ConfirmDeleteDialog;
import co.brivedex.synapps.dialogs.myPostInformationDialog.MyPostInformationDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragment;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;

/** The rules and error paths under the feed's jobs. */
public class FeedRulesTest extends FeedTestBase {

    @Test
    public void doubleTapOnALikedPostKeepsOneLike() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        int postId = share(poster, "liked already", false);
        // Following rex is what lets the feed's single awaited row be rex's post; the like request
        // just after marks it liked before the feed loads.
        follow(mine(), idOf(poster));
        get(mine(), "api/user/posts/like/" + postId);

        RecyclerView list = feed(1);
        View row = rowWithCaption(list, "liked already");
        assertTrue(row.findViewById(R.id.likeButton).isSelected());
        // The post is already liked, so the double tap must neither remove the like nor add a
        // second one.
        doubleTap(row.findViewById(R.id.imageView));
        // a later action on the row, once seen, tells the tap's update has been handled too
        row.findViewById(R.id.bookMarkButton).performClick();
        // The row is looked up again and laid out on each poll, because bound views only change
        // after a layout pass.
        waitUntil("the bookmark shown", () -> { layout(list); return rowWithCaption(list, "liked already").findViewById(R.id.bookMarkButton).isSelected(); });
        assertEquals("1 likes", text(rowWithCaption(list, "liked already"), R.id.likesNumber));
        // The server's count is checked too, so a label that shows 1 while the server holds 2 or 0
        // still fails.
        assertEquals(1, post(poster, postId).getJSONObject("data").getInt("likes_count"));
    }

    @Test
    public void commentsRightsAndAFailedSubmit() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        String fan = account("fan");
        int quiet = share(poster, "no comments here", false);
        // share always sends is_comment_enable as 1, so comments are turned off afterwards through
        // the update call.
        call(poster, "POST", "api/user/posts/update/" + quiet, Map.of("is_comment_enable", "0"));
        int theirs = share(poster, "their post", false);
        comment(fan, theirs, "fan on theirs");
        int mine = share(mine(), "my post", false);
        comment(fan, mine, "fan on mine");
        follow(mine(), idOf(poster));

        // Rows come newest first, so the first-shared quiet post sits at position 2 and the
        // viewer's own post at 0.
        RecyclerView list = feed(3);
        MainActivity main = (MainActivity) list.getContext();
        // a post with comments off has no way to comment
        list.scrollToPosition(2);
        layout(list);
        // The comment button is absent from the row's layout, not merely hidden, so findViewById
        // returns null.
        assertNull(rowWithCaption(list, "no comments here").findViewById(R.id.commentButton));

        // someone else's comment on someone else's post can't be deleted
        list.scrollToPosition(1);
        layout(list);
        RecyclerView rows = openComments(main, rowWithCaption(list, "their post"), 1);
        // The viewer neither wrote fan's comment nor owns the post, so the long press must offer
        // no delete dialog.
        rows.getChildAt(0).performLongClick();
        // Idling runs whatever the long press posted, so a dialog would be showing by the time of
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(main, ConfirmDeleteCommentDialog.class));

        // a comment on a post gone from the server: its message shows, the list and the text stay
        call(poster, "DELETE", "api/user/posts/" + theirs, null);
        // The post is deleted after the comments screen has opened, so the screen still holds it
        // when the comment is sent.
        View screen = shown(main, CommentsFragment.class).getView();
        ((TextView) screen.findViewById(R.id.commentText)).setText("too late");
        screen.findViewById(R.id.submit).performClick();
        waitUntil("the server's answer", () -> "Post not found.".equals(lastToast()));
        // After the failure the list, the typed text and an enabled submit button all remain, so
        // the user can retry.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("too late", text(screen, R.id.commentText));
        assertTrue(screen.findViewById(R.id.submit).isEnabled());

        // on one's own post any comment can be deleted; "no" keeps it
        main.onBackPressed();
        waitUntil("the feed", () -> shown(main, HomeFragment.class) != null);
        list.scrollToPosition(0);
        layout(list);
        rows = openComments(main, rowWithCaption(list, "my post"), 1);
        rows.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping "no" closes the dialog, and the server check below shows no delete request was
        // sent.
        dialog(main, ConfirmDeleteCommentDialog.class).getView().findViewById(R.id.noDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(main, ConfirmDeleteCommentDialog.class));
        assertEquals(1, comments(mine(), mine).length());
        rows.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(main, ConfirmDeleteCommentDialog.class).getView().findViewById(R.id.delete).performClick();
        waitUntil("fan's comment gone", () -> comments(mine(), mine).length() == 0);
        // rows was reassigned above, so the lambda needs this effectively final copy.
        RecyclerView shown = rows;
        waitUntil("its row gone", () -> shown.getAdapter().getItemCount() == 0);
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        share(poster, "fine post", false);
        follow(mine(), idOf(poster));

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        ReportPostDialog report = openReport(list, "fine post");
        ((TextView) report.getView().findViewById(R.id.reasonText)).setText("just because");
        // Free text is typed but no reason row is picked among the six that openReport waited for.
        report.getView().findViewById(R.id.report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please choose a reason", lastToast());
        assertNotNull(dialog(main, ReportPostDialog.class));
        // No report reached the server, and the dialog stays open so a reason can still be chosen.
        assertTrue(server.reports().isEmpty());
    }

    @Test
    public void ownPostMenuCancelAndEditOfAPostGoneFromTheServer() throws Exception {
        signIn("viewer");
        int postId = share(mine(), "stays", false);

        RecyclerView list = feed(1);
        MainActivity main = (MainActivity) list.getContext();
        // On the viewer's own post the menu's delete item opens a confirm dialog rather than
        // deleting at once.
        postMenu(rowWithCaption(list, "stays"), MyPostInformationDialog.class, R.id.delete);
        shadowOf(Looper.getMainLooper()).idle();
        dialog(main, ConfirmDeleteDialog.class).getView().findViewById(R.id.noDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(main, ConfirmDeleteDialog.class));
        // An "error" of false means the server still returns the post after the cancel.
        assertFalse(post(mine(), postId).getBoolean("error"));
        assertEquals(1, list.getAdapter().getItemCount());

        postMenu(rowWithCaption(list, "stays"), MyPostInformationDialog.class, R.id.edit);
        waitUntil("the edit screen", () -> shown(main, EditPostFragment.class) != null);
        View editor = shown(main, EditPostFragment.class).getView();
        call(mine(), "DELETE", "api/user/posts/" + postId, null);
        ((TextView) editor.findViewById(R.id.editCaption)).setText("changed");
        // The post was deleted on the server after the editor opened, so saving gets the server's
        // not-found message.
        editor.findViewById(R.id.Done).performClick();
        waitUntil("the server's answer", () -> "Post not found.".equals(lastToast()));
        assertNotNull(shown(main, EditPostFragment.class));
        // The editor stays open with Done still visible, so the edit is not lost and can be
        // retried.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Done).getVisibility());
    }

    @Test
    public void everyKindOfRowShowsItsPost() throws Exception {
        signIn("viewer");
        String poster = account("rex");
        int kit = idOf(account("kit"));
        follow(mine(), idOf(poster));
        for (String owner : new String[] {"mine", "rex"}) {
            for (int kind = 0; kind < 8; kind++) {
                // The three low bits of kind pick one combination each: bit 0 video, bit 1
                // comments, bit 2 tagged; kind 5 is a tagged video with comments off.
                boolean video = (kind & 1) != 0, comments = (kind & 2) != 0, tagged = (kind & 4) != 0;
                String token = owner.equals("mine") ? mine() : poster;
                // Tagged posts send kit's user id as a one-element JSON array.
                int id = share(token, caption(owner, video, comments, tagged), video, tagged ? "[" + kit + "]" : "[]");
                if (!comments) {
                    call(token, "POST", "api/user/posts/update/" + id, Map.of("is_comment_enable", "0"));
                }
            }
        }

        // 16 posts are shared but only 10 load first; scrolling far past the end makes the list
        // fetch the second page.
        RecyclerView list = feed(10);
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 16);
        for (int n = 0; n < 16; n++) {
            String owner = n < 8 ? "rex" : "mine";
            // rex shared last and kind 7 went last in each loop, so n=0 is rex kind 7, n=8 is mine
            // kind 7, and n=9 is mine kind 6.
            int kind = 7 - n % 8;
            boolean video = (kind & 1) != 0, comments = (kind & 2) != 0, tagged = (kind & 4) != 0;
            String caption = caption(owner, video, comments, tagged);
            list.scrollToPosition(n);
            layout(list);
            View row = rowWithCaption(list, caption);
            assertNotNull(caption, row);
            assertEquals(caption, owner.equals("mine") ? "viewer" : "rex", text(row, R.id.nameProf));
            assertEquals(caption, comments, row.findViewById(R.id.commentButton) != null);
            assertEquals(caption, tagged, row.findViewById(R.id.viewTags) != null);
            // Video rows are told apart by a view holder that implements Toro's ToroPlayer.
            assertEquals(caption, video, list.getChildViewHolder(row) instanceof im.ene.toro.ToroPlayer);
            assertNotNull(caption, row.findViewById(R.id.more));
        }
    }

    /**
     * Each of the 16 owner and kind combinations gives a distinct caption, such as "rex video
     * quiet tagged", so rowWithCaption finds one row only.
     */
    private static String caption(String owner, boolean video, boolean comments, boolean tagged) {
        return owner + (video ? " video" : " image") + (comments ? " comments" : " quiet") + (tagged ? " tagged" : " alone");
    }
}
