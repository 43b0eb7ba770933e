package co.brivedex.synapps.fragments.pendingRequestFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Injects dependencies by writing fields directly, so these fields must stay non-private.
 */
public final class PendingRequestFragment_MembersInjector implements b_2<PendingRequestFragment> {
  public static void injectRepository(PendingRequestFragment instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRequestManager(PendingRequestFragment instance,
      j requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectRetrofit(PendingRequestFragment instance, r retrofit) {
    instance.retrofit = retrofit;
  }
}
