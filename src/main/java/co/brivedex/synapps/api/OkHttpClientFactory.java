/*
 * Supplies the HTTP client by fetching the cache and the shared preferences from their providers
 * and passing both to NetworkModule.createOkHttpClient. The preferences object becomes the store
 * that the client's header interceptor reads the token from on each request.
 */
package co.brivedex.synapps.api;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every get. Under the component's single-instance wrappers this
    // happens once, so the client shares the same cache and preferences as the rest of the graph.
    return proxyProvideOkHttpClient(
        module, cacheProvider.get(), sharedPreferencesProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OkHttpClientFactory(module, cacheProvider, sharedPreferencesProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvideOkHttpClient(
        module, cacheProvider.get(), sharedPreferencesProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      NetworkModule instance, Cache cache, SharedPreferences pref) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.createOkHttpClient(cache, pref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
