package co.brivedex.synapps.activities.verifyEmail;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Sets VerifyEmail's injected fields directly, so userRepository and retrofit must stay
 * non-private.
 */
public final class VerifyEmailMembersInjector implements MembersInjector<VerifyEmail> {
  @Override
  public void injectMembers(VerifyEmail instance) {
    // fields are set through the static methods below
  }

  public static void injectUserRepository(VerifyEmail instance, ApiService userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRetrofit(VerifyEmail instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
