/*
 * Dagger members injector for ForgotPassword: it takes one provider each for ApiService and
 * Retrofit, asks each for a value on every injectMembers call, and writes the results into the
 * activity's package-private fields. The static helpers assign one field each.
 */
package co.brivedex.synapps.activities.ForgotPassword;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ForgotPasswordMembersInjector
        implements dagger.MembersInjector<ForgotPassword> {
    private final Provider<ApiService> serviceProvider;
    private final Provider<Retrofit> retrofitProvider;

    public ForgotPasswordMembersInjector(Provider<ApiService> serviceProvider, Provider<Retrofit> retrofitProvider) {
        this.serviceProvider = serviceProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(ForgotPassword instance) {
        // Service is injected before Retrofit; both are assigned before the activity builds its
        // presenter.
        injectService(instance, serviceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectService(ForgotPassword instance, ApiService service) {
        instance.service = service;
    }

    public static void injectRetrofit(ForgotPassword instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
