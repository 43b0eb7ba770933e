/*
 * Dagger members injector for SubmitForgotPassword: it takes one provider each for ApiService and
 * Retrofit, asks each for a value on every injectMembers call, and writes the results into the
 * activity's package-private fields. The static helpers assign one field each.
 */
package co.brivedex.synapps.activities.SubmitForgotPassword;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SubmitForgotPasswordMembersInjector
        implements dagger.MembersInjector<SubmitForgotPassword> {
    private final Provider<ApiService> serviceProvider;
    private final Provider<Retrofit> retrofitProvider;

    public SubmitForgotPasswordMembersInjector(Provider<ApiService> serviceProvider, Provider<Retrofit> retrofitProvider) {
        this.serviceProvider = serviceProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(SubmitForgotPassword instance) {
        // Both fields are set before onCreate builds the presenter from service.
        injectService(instance, serviceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectService(SubmitForgotPassword instance, ApiService service) {
        instance.service = service;
    }

    public static void injectRetrofit(SubmitForgotPassword instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
