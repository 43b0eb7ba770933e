package co.brivedex.synapps.activities.registerLocation;

import co.brivedex.synapps.api.ApiService;

import d.b_2;

import retrofit2.r;

/**
 * Static setters write the package-private fields, which must therefore stay non-private.
 */
public final class UpdateLocationMembersInjector
        implements
        b_2<UpdateLocation> {

    public static void injectApiService(UpdateLocation instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(UpdateLocation instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
