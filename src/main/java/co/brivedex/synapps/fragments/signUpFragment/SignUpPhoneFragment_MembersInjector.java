/*
 * Fills SignUpPhoneFragment's retrofit and authService fields with values from two providers,
 * calling get() once on each provider for every injectMembers call. The static helpers assign the
 * fields directly, so those fields must stay non-private and in this package.
 */
package co.brivedex.synapps.fragments.signUpFragment;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SignUpPhoneFragment_MembersInjector implements dagger.MembersInjector<SignUpPhoneFragment> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<ApiService> authServiceProvider;

  public SignUpPhoneFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<ApiService> authServiceProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(SignUpPhoneFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectRetrofit(SignUpPhoneFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectAuthService(SignUpPhoneFragment instance, ApiService authService) {
    instance.authService = authService;
  }
}
