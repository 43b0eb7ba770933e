package co.brivedex.synapps.fragments.settingFragment;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.r;

/**
 * Dagger sets the package-visible fields through these, so those fields must not be made private.
 */
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  public static void injectRetrofit(SettingFragment instance, r retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectApiService(SettingFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
