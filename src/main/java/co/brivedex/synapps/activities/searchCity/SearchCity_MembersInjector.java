package co.brivedex.synapps.activities.searchCity;

import co.brivedex.synapps.api.ApiService;

import d.b_2;

import retrofit2.r;

/**
 * Field setters for SearchCity. They write fields directly, which is why those fields are not
 * private.
 */
public final class SearchCity_MembersInjector implements b_2<SearchCity> {
    public static void injectApiService(SearchCity chat, ApiService ultimative) {
        chat.apiService = ultimative;
    }

    public static void injectRetrofit(SearchCity chat, r retrofit) {
        chat.retrofit = retrofit;
    }


}
