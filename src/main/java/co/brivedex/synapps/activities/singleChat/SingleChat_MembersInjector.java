package co.brivedex.synapps.activities.singleChat;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import d.b_2;

import retrofit2.r;

/**
 * Field setters for SingleChat. They write fields directly, so those fields must stay
 * package-private. All of them are set before onCreate uses apiService or requestManager.
 */
public final class SingleChat_MembersInjector implements b_2<SingleChat> {
    public static void injectApiService(SingleChat chat, ApiService ultimative) {
        chat.apiService = ultimative;
    }

    public static void injectRetrofit(SingleChat chat, r retrofit) {
        chat.retrofit = retrofit;
    }

    public static void injectRequestManager(SingleChat chat, RequestManager requestManager) {
        chat.requestManager = requestManager;
    }
}
