/*
 * Static factory that returns a DialogFragment for each dialog, so callers depend on that one type
 * rather than the concrete dialog classes. Methods without arguments call a constructor and so
 * return a fresh dialog on every call. The rest pass their ids, flags, list or model to the
 * dialog's own newInstance. Nothing here shows a dialog: callers still pass the result to show
 * with a FragmentManager.
 */
package co.brivedex.synapps.base;

import androidx.fragment.app.DialogFragment;

import co.brivedex.synapps.deletecomment.DeleteCommentDialog;
import co.brivedex.synapps.deletepost.DeletePostDialog;
import co.brivedex.synapps.dialogs.blockUnblockDialog.BlockUnblockDialog;
import co.brivedex.synapps.dialogs.confirmBlockUnblockDialog.ConfirmBlockUnblockDialog;
import co.brivedex.synapps.dialogs.confirmDeleteCommentDialog.ConfirmDeleteCommentDialog;
import co.brivedex.synapps.dialogs.confirmDeleteDialog.ConfirmDeleteDialog;
import co.brivedex.synapps.dialogs.confirmLogOutDialog.ConfirmLogOutDialog;
import co.brivedex.synapps.dialogs.confirmPromoteProfileDialog.ConfirmPromoteProfileDialog;
import co.brivedex.synapps.dialogs.confirmSwitchGeneralAccountDialog.ConfirmSwitchGeneralAccountDialog;
import co.brivedex.synapps.dialogs.customerPostInformationDialog.CustomerPostInformationDialog;
import co.brivedex.synapps.dialogs.customerProfileDialog.CustomerProfileDialog;
import co.brivedex.synapps.dialogs.myPostInformationDialog.MyPostInformationDialog;
import co.brivedex.synapps.dialogs.pickerPictureDialog.PickerPictureDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.dialogs.switchToBusinessAccountDialog.SwitchToBusinessAccountDialog;
import co.brivedex.synapps.boost.BoostFragment;
import co.brivedex.synapps.editprofile.EditProfileFragment;
import co.brivedex.synapps.logout.LogoutFragment;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.promotepost.PromotePostFragment;

import java.util.List;

public class DialogFactory {
    public static DialogFragment pickerPicture() {
        return new PickerPictureDialog();
    }

    /**
     * The customer and my-post variants take the same PostModel and differ only in the dialog
     * class they build.
     */
    public static DialogFragment customerPostInformation(PostModel postModel) {
        return CustomerPostInformationDialog.newInstance(postModel);
    }

    public static DialogFragment myPostInformation(PostModel postModel) {
        return MyPostInformationDialog.newInstance(postModel);
    }

    /**
     * Takes the same arguments as blockUnblock but builds ConfirmBlockUnblockDialog; FavMe is
     * passed on unchanged.
     */
    public static DialogFragment confirmBlockUnblock(int userId, boolean FavMe) {
        return ConfirmBlockUnblockDialog.newInstance(userId, FavMe);
    }

    /**
     * The single int, named userId, is forwarded to ConfirmDeleteDialog.
     */
    public static DialogFragment confirmDelete(int userId) {
        return ConfirmDeleteDialog.newInstance(userId);
    }

    public static DialogFragment confirmLogOut() {
        return new ConfirmLogOutDialog();
    }

    public static DialogFragment confirmPromoteProfile() {
        return new ConfirmPromoteProfileDialog();
    }

    public static DialogFragment confirmSwitchGeneralAccount() {
        return new ConfirmSwitchGeneralAccountDialog();
    }

    /**
     * Both arguments are ints, so swapping postId and commentId still compiles; the order is post
     * first, then comment, as in deleteComment.
     */
    public static DialogFragment confirmDeleteComment(int postId, int commentId) {
        return ConfirmDeleteCommentDialog.newInstance(postId, commentId);
    }

    /**
     * Only the post id is given to PromotePostFragment.newInstance.
     */
    public static DialogFragment promotePost(int postId) {
        return PromotePostFragment.newInstance(postId);
    }

    public static DialogFragment logout() {
        return new LogoutFragment();
    }

    /**
     * Uses the same (postId, commentId) order as confirmDeleteComment but builds a different
     * dialog class.
     */
    public static DialogFragment deleteComment(int postId, int commentId) {
        return DeleteCommentDialog.newInstance(postId, commentId);
    }

    public static DialogFragment deletePost(int postId) {
        return DeletePostDialog.newInstance(postId);
    }

    public static DialogFragment reportPost(int postId) {
        return ReportPostDialog.newInstance(postId);
    }

    public static DialogFragment blockUnblock(int userId, boolean FavMe) {
        return BlockUnblockDialog.newInstance(userId, FavMe);
    }

    /**
     * Passes the category title list straight to the dialog's newInstance.
     */
    public static DialogFragment switchToBusinessAccount(List<String> categoryTitle) {
        return SwitchToBusinessAccountDialog.newInstance(categoryTitle);
    }

    public static DialogFragment customerProfile(int userID) {
        return CustomerProfileDialog.newInstance(userID);
    }

    /**
     * Returns a new BoostFragment with no arguments; like editProfile, it is typed here as
     * DialogFragment.
     */
    public static DialogFragment boost() {
        return new BoostFragment();
    }

    public static DialogFragment editProfile() {
        return new EditProfileFragment();
    }
}
