/*
 * Builds the OkHttp response cache by passing the Application from its provider to
 * NetworkModule.createCache. The provider is asked again on every get; under the component's
 * DoubleCheck wrapper, get runs once, so a single cache is made.
 */
package co.brivedex.synapps.api;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public CacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return proxyProvideCache(module, applicationProvider.get());
  }

  public static CacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static Cache provideInstance(NetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvideCache(module, applicationProvider.get());
  }

  /**
   * A null from createCache fails here with a NullPointerException, so null is never handed on to
   * the HTTP client factory.
   */
  public static Cache proxyProvideCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.createCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
