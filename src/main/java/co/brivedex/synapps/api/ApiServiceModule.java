/*
 * Provides ApiService by letting the injected Retrofit build an implementation of the interface.
 */
package co.brivedex.synapps.api;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class ApiServiceModule {
    @Provides
    ApiService createService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
