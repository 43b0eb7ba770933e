package co.brivedex.synapps.deletepost;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Writes fields directly, so those fields must stay non-private.
 */
public final class DeletePostDialogMembersInjector implements dagger.MembersInjector<DeletePostDialog> {

  @Override
  public void injectMembers(DeletePostDialog instance) {
  }

  public static void injectService(DeletePostDialog instance, ApiService service) {
    instance.service = service;
  }

  public static void injectRetrofit(DeletePostDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
