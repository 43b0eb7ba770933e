/*
 * Supplies Glide RequestOptions from NetworkModule.createRequestOptions, which returns a new
 * default options object. Every path ends in proxyProvideRequestOptions, which throws
 * NullPointerException on a null result.
 */
package co.brivedex.synapps.api;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestOptionsFactory implements Factory<RequestOptions> {
  private final NetworkModule module;

  public RequestOptionsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RequestOptions get() {
    return proxyProvideRequestOptions(module);
  }

  public static RequestOptionsFactory create(NetworkModule module) {
    return new RequestOptionsFactory(module);
  }

  /**
   * A static route that needs no factory instance and gives the same result as get.
   */
  public static RequestOptions provideInstance(NetworkModule module) {
    return proxyProvideRequestOptions(module);
  }

  public static RequestOptions proxyProvideRequestOptions(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
