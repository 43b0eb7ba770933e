package co.brivedex.synapps.fragments.signUpFragment;

import co.brivedex.synapps.api.ApiService;

import retrofit2.r;

/**
 * Writes package-private fields directly, so retrofit and authService must stay non-private and
 * non-final.
 */
public final class SignUpPhoneFragment_MembersInjector implements d.b_2<SignUpPhoneFragment> {

  public static void injectRetrofit(SignUpPhoneFragment instance, r retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectAuthService(SignUpPhoneFragment instance, ApiService authService) {
    instance.authService = authService;
  }
}
