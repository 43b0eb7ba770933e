/*
 * Wires the NetworkModule and AppModule methods into a graph of single-instance providers and
 * exposes four of them through AppComponent. Callers start with builder(), set an AppModule
 * (required) and optionally a NetworkModule, then call build(), which runs initialize once. Each
 * provider is wrapped in DoubleCheck, so its object is created on first request and reused after
 * that. Asking for Retrofit first pulls in Gson, then the OkHttpClient, which in turn pulls in the
 * cache and the preferences, each built from the one Application.
 */
package co.brivedex.synapps.api;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<Cache> cacheProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<com.bumptech.glide.RequestManager> requestManagerProvider;

  private Provider<RequestOptions> requestOptionsProvider;

  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters because each factory receives a provider field's current
   * value. Moving cacheProvider below okHttpClientProvider would hand the client factory a null
   * provider, which fails when get is called.
   */
  private void initialize(final Builder builder) {
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    this.cacheProvider =
        DoubleCheck.provider(
            CacheFactory.create(builder.networkModule, applicationProvider));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesFactory.create(builder.networkModule, applicationProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule, cacheProvider, sharedPreferencesProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, gsonProvider, okHttpClientProvider));
    this.requestManagerProvider =
        DoubleCheck.provider(
            GlideRequestManagerFactory.create(builder.networkModule, applicationProvider));
    this.requestOptionsProvider =
        DoubleCheck.provider(RequestOptionsFactory.create(builder.networkModule));
  }


  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public com.bumptech.glide.RequestManager getRequestManager() {
    return requestManagerProvider.get();
  }

  @Override
  public RequestOptions getRequestOptions() {
    return requestOptionsProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null argument is rejected here with a NullPointerException, rather than later at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * A missing NetworkModule is replaced by a new default one. A missing AppModule throws
     * IllegalStateException, since the Application can only come from outside.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
