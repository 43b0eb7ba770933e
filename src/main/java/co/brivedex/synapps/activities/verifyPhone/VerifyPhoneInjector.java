package co.brivedex.synapps.activities.verifyPhone;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Static setters fill the activity's package-visible fields. apiService must be set before
 * onCreate builds the presenter.
 */
public final class VerifyPhoneInjector implements d.b_2<VerifyPhone> {

    public static void setApiService(VerifyPhone instance, ApiService apiService) {
        instance.apiService = apiService;
    }


    public static void setRetrofit(VerifyPhone instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
