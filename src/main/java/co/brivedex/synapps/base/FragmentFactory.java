/*
 * Static factory that returns a Fragment for each screen, so callers get content without naming
 * the concrete fragment classes. Methods without parameters construct a new fragment on every
 * call. The others hand their ids, names, flags, list or model to the fragment's newInstance. The
 * caller still has to add or replace the result through a FragmentManager transaction.
 */
package co.brivedex.synapps.base;

import androidx.fragment.app.Fragment;

import co.brivedex.synapps.fragments.blockedUsersFragment.BlockedUsersFragment;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragment;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagFragment;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerFragment;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.pendingRequestFragment.PendingRequestFragment;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameFragment;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersFragment;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragment;
import co.brivedex.synapps.fragments.suggestionsFragment.SuggestionsFragment;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.PostModel;

import java.util.List;

public class FragmentFactory {

    public static Fragment searchUsername() {
        return new SearchUsernameFragment();
    }

    /**
     * The hashtag string, in a parameter named TAG, goes straight to newInstance.
     */
    public static Fragment hashTag(String TAG) {
        return HashTagFragment.newInstance(TAG);
    }

    /**
     * Hands the whole PostModel, not just its id, to CommentsFragment.
     */
    public static Fragment comments(PostModel model) {
        return CommentsFragment.newInstance(model);
    }

    public static Fragment singlePost(int postId) {
        return SinglePostFragment.newInstance(postId);
    }

    /**
     * Passes the EditProfileModel to SettingFragment.newInstance.
     */
    public static Fragment setting(EditProfileModel model) {
        return SettingFragment.newInstance(model);
    }

    public static Fragment pendingRequest() {
        return new PendingRequestFragment();
    }

    public static Fragment suggestions() {
        return new SuggestionsFragment();
    }

    /**
     * promoteState is the only value passed on to MyProfileFragment.
     */
    public static Fragment myProfile(boolean promoteState) {
        return MyProfileFragment.newInstance(promoteState);
    }

    /**
     * Takes both the id and the user name, id first, in the same order as launchCustomerProfile.
     */
    public static Fragment customerProfile(int userID, String userName) {
        return CustomerProfileFragment.newInstance(userID, userName);
    }

    public static Fragment blockedUsers() {
        return new BlockedUsersFragment();
    }

    /**
     * originID is the single argument for the liker, followings and followers fragments alike.
     */
    public static Fragment showLiker(int originID) {
        return ShowLikerFragment.newInstance(originID);
    }

    public static Fragment editPost(PostModel postModel) {
        return EditPostFragment.newInstance(postModel);
    }

    /**
     * Forwards the pet type list together with the SearchState flag, in that order.
     */
    public static Fragment mapAround(List<PetTypeModel> petTypeModels, boolean SearchState) {
        return MapAroundFragment.newInstance(petTypeModels, SearchState);
    }

    public static Fragment showFollowings(int originID) {
        return ShowFollowingsFragment.newInstance(originID);
    }

    public static Fragment showFollowers(int originID) {
        return ShowFollowersFragment.newInstance(originID);
    }


}
