package co.brivedex.synapps.activities.createPost;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Assigns the fields directly, so repository, requestManager and retrofit must stay non-private in
 * CreateImagePost.
 */
public final class CreateImagePostMembersInjector implements MembersInjector<CreateImagePost> {
  public static void injectRepository(CreateImagePost instance, ApiService repository) 
  {
      instance.repository = repository;
  }

  public static void injectRequestManager(CreateImagePost instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectRetrofit(CreateImagePost instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
