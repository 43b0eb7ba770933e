/*
 * Dagger members injector for DeletePostDialog. It takes an ApiService and a Retrofit from its
 * providers and assigns them to the dialog's @Inject fields. The static setters write those fields
 * from outside the class, so the fields must stay non-private.
 */
package co.brivedex.synapps.deletepost;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DeletePostDialogMembersInjector implements dagger.MembersInjector<DeletePostDialog> {

  private final Provider<ApiService> serviceProvider;
  private final Provider<Retrofit> retrofitProvider;

  public DeletePostDialogMembersInjector(Provider<ApiService> serviceProvider, Provider<Retrofit> retrofitProvider) {
    this.serviceProvider = serviceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(DeletePostDialog instance) {
    // Each provider is asked once per injectMembers call. Instance sharing depends on the
    // component's bindings.
    injectService(instance, serviceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectService(DeletePostDialog instance, ApiService service) {
    instance.service = service;
  }

  public static void injectRetrofit(DeletePostDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
