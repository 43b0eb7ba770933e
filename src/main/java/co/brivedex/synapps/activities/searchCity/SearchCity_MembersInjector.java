/*
 * Writes injected values into the search screen's package-visible fields. injectMembers asks each
 * provider for a value on every call and hands it to the static setters, which assign the
 * activity's apiService and retrofit fields directly.
 */
package co.brivedex.synapps.activities.searchCity;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SearchCity_MembersInjector implements MembersInjector<SearchCity> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;

    public SearchCity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(SearchCity instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * Static so a single field can be set without building an injector.
     */
    public static void injectApiService(SearchCity chat, ApiService ultimative) {
        chat.apiService = ultimative;
    }

    public static void injectRetrofit(SearchCity chat, Retrofit retrofit) {
        chat.retrofit = retrofit;
    }


}
