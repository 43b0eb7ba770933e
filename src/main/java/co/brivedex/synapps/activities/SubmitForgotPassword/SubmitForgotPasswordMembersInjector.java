package co.brivedex.synapps.activities.SubmitForgotPassword;

import co.brivedex.synapps.api.ApiService;

import retrofit2.r;

/**
 * Static setters for the package-private service and retrofit fields of SubmitForgotPassword.
 */
public final class SubmitForgotPasswordMembersInjector
        implements d.b_2<SubmitForgotPassword> {
    public static void injectService(SubmitForgotPassword instance, ApiService service) {
        instance.service = service;
    }

    public static void injectRetrofit(SubmitForgotPassword instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
