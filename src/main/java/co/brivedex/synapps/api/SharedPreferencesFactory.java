/*
 * Supplies the app's default SharedPreferences by passing the Application from its provider to
 * NetworkModule.createSharedPreferences. The component feeds this one provider both to
 * AppComponent.getSharedPreferences and to the HTTP client factory, so both read the same token
 * store.
 */
package co.brivedex.synapps.api;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(
      NetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvideSharedPreferences(module, applicationProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null.
   */
  public static SharedPreferences proxyProvideSharedPreferences(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.createSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
