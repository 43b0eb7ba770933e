/*
 * Supplies the Glide RequestManager by passing the Application from its provider to
 * NetworkModule.createGlideRequestManager. Because it is built from the Application rather than an
 * activity, image requests through this manager follow the application's lifetime, not that of a
 * single screen.
 */
package co.brivedex.synapps.api;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlideRequestManagerFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public GlideRequestManagerFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    return proxyProvideGlideRequestManager(module, applicationProvider.get());
  }

  public static GlideRequestManagerFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new GlideRequestManagerFactory(module, applicationProvider);
  }

  public static RequestManager provideInstance(
      NetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvideGlideRequestManager(module, applicationProvider.get());
  }

  /**
   * A null from the module method becomes a NullPointerException with the given message.
   */
  public static RequestManager proxyProvideGlideRequestManager(
      NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.createGlideRequestManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
