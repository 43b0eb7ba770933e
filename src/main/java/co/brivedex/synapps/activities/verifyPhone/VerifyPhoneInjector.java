/*
 * Fills VerifyPhone's apiService and retrofit fields: each injectMembers call takes one value from
 * each provider and writes it through the static setters, which assign the package-private fields
 * directly. The fields must be filled before onCreate builds the presenter from apiService.
 */
package co.brivedex.synapps.activities.verifyPhone;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class VerifyPhoneInjector implements dagger.MembersInjector<VerifyPhone> {
    private final Provider<ApiService> serviceProvider;
    private final Provider<Retrofit> rofitProvider;

    public VerifyPhoneInjector(Provider<ApiService> serviceProvider, Provider<Retrofit> rofitProvider) {
        this.serviceProvider = serviceProvider;
        this.rofitProvider = rofitProvider;
    }

    @Override
    public void injectMembers(VerifyPhone instance) {
        setApiService(instance, serviceProvider.get());
        setRetrofit(instance, rofitProvider.get());
    }

    public static void setApiService(VerifyPhone instance, ApiService apiService) {
        instance.apiService = apiService;
    }


    public static void setRetrofit(VerifyPhone instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
