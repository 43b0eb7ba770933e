/*
 * Fills a SettingFragment's Retrofit and ApiService fields from two providers, writing them
 * straight into the package-private fields.
 */
package co.brivedex.synapps.fragments.settingFragment;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<ApiService> apiServiceProvider;

  public SettingFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<ApiService> apiServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Each call asks both providers again, so whether the same instances come back depends on how
    // the providers are scoped.
    injectRetrofit(instance, retrofitProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectRetrofit(SettingFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectApiService(SettingFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
