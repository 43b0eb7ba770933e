/*
 * Dagger members injector for DeleteCommentDialog. injectMembers takes one ApiService and one
 * Retrofit from their providers and writes them into the dialog's @Inject fields. The static
 * setters assign those fields directly from another class, which is why the fields in the dialog
 * must not be private.
 */
package co.brivedex.synapps.deletecomment;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DeleteCommentDialogMembersInjector
    implements dagger.MembersInjector<DeleteCommentDialog> {

  private final Provider<ApiService> serviceProvider;
  private final Provider<Retrofit> retrofitProvider;

  public DeleteCommentDialogMembersInjector(Provider<ApiService> serviceProvider, Provider<Retrofit> retrofitProvider) {
    this.serviceProvider = serviceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(DeleteCommentDialog instance) {
    // Each provider is queried once per injection. Whether the same instance comes back each time
    // depends on how the component binds it.
    injectService(instance, serviceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectService(DeleteCommentDialog instance, ApiService service) {
    instance.service = service;
  }

  public static void injectRetrofit(DeleteCommentDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
