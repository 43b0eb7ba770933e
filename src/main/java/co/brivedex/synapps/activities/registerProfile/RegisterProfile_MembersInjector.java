/*
 * Fills a RegisterProfile instance's injected fields for Dagger: injectMembers takes one
 * ApiService and one Retrofit from its providers and assigns them straight to profileApi and
 * retrofit. The static methods set each field on its own. They write the fields directly, so those
 * fields cannot be private.
 */
package co.brivedex.synapps.activities.registerProfile;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RegisterProfile_MembersInjector implements MembersInjector<RegisterProfile> {
  private final Provider<ApiService> profileApiProvider;
  private final Provider<Retrofit> retrofitProvider;

  public RegisterProfile_MembersInjector(Provider<ApiService> profileApiProvider, Provider<Retrofit> retrofitProvider) {
    this.profileApiProvider = profileApiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(RegisterProfile instance) {
    injectProfileApi(instance, profileApiProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectProfileApi(RegisterProfile instance , ApiService profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectRetrofit(RegisterProfile instance , Retrofit retrofit) {
    instance.retrofit = retrofit;
  }


}
