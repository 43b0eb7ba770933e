package co.brivedex.synapps.activities.chats;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

public final class ChatsMembersInjector implements b_2<Chats> {
  /**
   * Static setters write the fields directly, which is why those fields in Chats are not private.
   */
  public static void injectRequestManager(Chats instance, j requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectApiService(Chats instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(Chats instance, r retrofit) {
    instance.retrofit = retrofit;
  }
}
