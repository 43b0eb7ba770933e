/*
 * Fills ReportPostDialog's package-visible repository and retrofit fields for Dagger.
 * injectMembers takes one value from each Provider and passes it to the matching static setter,
 * repository first. The setters only assign fields, so the dialog must call injection before it
 * uses repository.
 */
package co.brivedex.synapps.dialogs.reportPostDialog;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ReportPostDialogMembersInjector implements MembersInjector<ReportPostDialog> {

  private final Provider<ApiService> repositoryProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ReportPostDialogMembersInjector(Provider<ApiService> repositoryProvider, Provider<Retrofit> retrofitProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(ReportPostDialog instance) {
    // Each call asks the providers again, so whether the same instance comes back depends on how
    // they are scoped.
    injectRepository(instance, repositoryProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRepository(ReportPostDialog instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRetrofit(ReportPostDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
