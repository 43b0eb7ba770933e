package co.brivedex.synapps.activities.tagPeople;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Field setters for TagPeople's injected members. Each assigns a field directly, so those fields
 * must stay non-private.
 */
public final class TagPeopleMembersInjector implements MembersInjector<TagPeople> {
  @Override
  public void injectMembers(TagPeople instance) {
    // fields are set through the static methods below
  }

  public static void injectUserRepository(TagPeople instance, ApiService userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectGlide(TagPeople instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectRetrofit(TagPeople instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
