/*
 * Sets the ApiService and Retrofit fields of a VerifyEmail activity. injectMembers takes one value
 * from each Provider per call and writes the package-private fields directly; each static helper
 * sets a single field.
 */
package co.brivedex.synapps.activities.verifyEmail;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class VerifyEmailMembersInjector implements MembersInjector<VerifyEmail> {
  private final Provider<ApiService> userRepositoryProvider;
  private final Provider<Retrofit> retrofitProvider;

  public VerifyEmailMembersInjector(Provider<ApiService> userRepositoryProvider, Provider<Retrofit> retrofitProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(VerifyEmail instance) {
    // userRepository must be set before onCreate builds the presenter from it.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectUserRepository(VerifyEmail instance, ApiService userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRetrofit(VerifyEmail instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
