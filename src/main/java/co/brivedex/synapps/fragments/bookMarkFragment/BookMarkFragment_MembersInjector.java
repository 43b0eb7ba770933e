package co.brivedex.synapps.fragments.bookMarkFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Each static setter assigns one field. The package-private fields allow this direct assignment.
 */
public final class BookMarkFragment_MembersInjector implements b_2<BookMarkFragment> {

    public static void injectRequestManager(BookMarkFragment instance, j requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectRetrofit(BookMarkFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectDataManager(BookMarkFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }
}
