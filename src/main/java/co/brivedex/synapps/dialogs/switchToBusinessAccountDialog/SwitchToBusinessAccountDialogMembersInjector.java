package co.brivedex.synapps.dialogs.switchToBusinessAccountDialog;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Static setters that fill the dialog's package-visible fields. Both must run before the dialog
 * builds its presenter.
 */
public final class SwitchToBusinessAccountDialogMembersInjector implements dagger.MembersInjector<SwitchToBusinessAccountDialog> {

  @Override
  public void injectMembers(SwitchToBusinessAccountDialog instance) {
  }

  public static void injectRepository(SwitchToBusinessAccountDialog instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRetrofit(SwitchToBusinessAccountDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
