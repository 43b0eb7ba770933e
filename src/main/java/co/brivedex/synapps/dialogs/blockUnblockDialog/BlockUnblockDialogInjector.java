package co.brivedex.synapps.dialogs.blockUnblockDialog;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Assigns the dialog's package-visible fields directly, so those fields must not become private.
 */
public final class BlockUnblockDialogInjector implements MembersInjector<BlockUnblockDialog> {

  @Override
  public void injectMembers(BlockUnblockDialog instance) {
  }

  public static void injectRepository(BlockUnblockDialog instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRetrofit(BlockUnblockDialog instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
