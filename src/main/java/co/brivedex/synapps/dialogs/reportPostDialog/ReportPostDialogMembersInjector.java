package co.brivedex.synapps.dialogs.reportPostDialog;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Assigns the dialog's package-visible fields directly, so those fields must not become private.
 */
public final class ReportPostDialogMembersInjector implements MembersInjector<ReportPostDialog> {

  @Override
  public void injectMembers(ReportPostDialog instance) {
  }

  public static void injectRepository(ReportPostDialog instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRetrofit(ReportPostDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
