/*
 * Assigns CommentsActivity's three dependency fields, a Retrofit in apiService, the ApiService in
 * dataManager and a Glide RequestManager, through one static setter per field.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class CommentsActivityInjector implements MembersInjector<CommentsActivity> {

  /**
   * Calls the three setters in order, passing each field's current value read from the same
   * instance.
   */
  @Override
  public void injectMembers(CommentsActivity instance) {
    injectApiService(instance, instance.apiService);
    injectDataManager(instance, instance.dataManager);
    injectRequestManager(instance, instance.requestManager);
  }

  public static void injectApiService(CommentsActivity instance, Retrofit apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataManager(CommentsActivity instance, ApiService dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectRequestManager(CommentsActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
