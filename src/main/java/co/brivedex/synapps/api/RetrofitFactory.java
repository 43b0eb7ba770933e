/*
 * Supplies the Retrofit instance by taking Gson and OkHttpClient from their providers and passing
 * them to NetworkModule.createRetrofit. Unlike the sibling factories, get goes through
 * provideInstance, which unwraps both providers before delegating, so the result is the same
 * either way.
 */
package co.brivedex.synapps.api;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static RetrofitFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is fetched before the client. With the component's wrappers each is built at most once,
    // so the first Retrofit request also creates the mapper, the cache, the preferences and the
    // client if they do not exist yet.
    return proxyProvideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    // A null from createRetrofit fails here with a NullPointerException and the given message.
    return Preconditions.checkNotNull(
        instance.createRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
