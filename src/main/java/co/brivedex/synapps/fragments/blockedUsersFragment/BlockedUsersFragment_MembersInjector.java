package co.brivedex.synapps.fragments.blockedUsersFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Each method only assigns one field. The fields are package-private so these static setters can
 * reach them.
 */
public final class BlockedUsersFragment_MembersInjector implements b_2<BlockedUsersFragment> {

    public static void injectRequestManager(BlockedUsersFragment instance, j requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectRetrofit(BlockedUsersFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectDataManager(BlockedUsersFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }
}
