/*
 * Assigns CommentsFragment's three dependency fields, a Retrofit in apiService, the ApiService in
 * dataManager and a Glide RequestManager, through one static setter per field.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class CommentsFragmentInjector implements MembersInjector<CommentsFragment> {

  /**
   * Calls the three setters in order, passing each field's current value read from the same
   * instance.
   */
  @Override
  public void injectMembers(CommentsFragment instance) {
    injectApiService(instance, instance.apiService);
    injectDataManager(instance, instance.dataManager);
    injectRequestManager(instance, instance.requestManager);
  }

  public static void injectApiService(CommentsFragment instance, Retrofit apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataManager(CommentsFragment instance, ApiService dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectRequestManager(CommentsFragment instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
