package co.brivedex.synapps.activities.ForgotPassword;

import co.brivedex.synapps.api.ApiService;

import retrofit2.r;

/**
 * Fills the package-private service and retrofit fields, which is why those fields are not
 * private.
 */
public final class ForgotPasswordMembersInjector
        implements d.b_2<ForgotPassword> {
    public static void injectService(ForgotPassword instance, ApiService service) {
        instance.service = service;
    }

    public static void injectRetrofit(ForgotPassword instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
