/*
 * A Dagger members injector that copies an ApiService and a Retrofit from their providers into the
 * dialog's package-private fields. injectMembers takes one value from each provider per call, and
 * the static setters set each field on its own.
 */
package co.brivedex.synapps.dialogs.switchToBusinessAccountDialog;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SwitchToBusinessAccountDialogMembersInjector implements dagger.MembersInjector<SwitchToBusinessAccountDialog> {

  private final Provider<ApiService> repositoryProvider;
  private final Provider<Retrofit> retrofitProvider;

  public SwitchToBusinessAccountDialogMembersInjector(Provider<ApiService> repositoryProvider, Provider<Retrofit> retrofitProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(SwitchToBusinessAccountDialog instance) {
    // Provider.get() runs at injection time, so the dialog gets whatever instance the binding's
    // scope supplies then.
    injectRepository(instance, repositoryProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRepository(SwitchToBusinessAccountDialog instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRetrofit(SwitchToBusinessAccountDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
