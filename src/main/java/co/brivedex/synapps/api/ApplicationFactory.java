/*
 * Supplies the Application stored in an AppModule. get, provideInstance and
 * proxyProvideApplication all end in the same call, so they return the same object.
 */
package co.brivedex.synapps.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyProvideApplication(module);
  }

  public static Application proxyProvideApplication(AppModule instance) {
    // The module's application field is read here, and a null value becomes a NullPointerException
    // carrying the given message.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
