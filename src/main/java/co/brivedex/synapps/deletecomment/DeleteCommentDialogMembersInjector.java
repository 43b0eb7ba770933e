package co.brivedex.synapps.deletecomment;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Writes fields directly, so those fields must stay non-private.
 */
public final class DeleteCommentDialogMembersInjector
    implements dagger.MembersInjector<DeleteCommentDialog> {

  @Override
  public void injectMembers(DeleteCommentDialog instance) {
  }

  public static void injectService(DeleteCommentDialog instance, ApiService service) {
    instance.service = service;
  }

  public static void injectRetrofit(DeleteCommentDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
