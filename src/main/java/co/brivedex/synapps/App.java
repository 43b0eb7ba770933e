/*
 * Application subclass that sets up process-wide services once in onCreate and exposes them
 * through getters. It keeps a static reference to itself, builds the Dagger graph whose injector
 * the activities use, and reads SharedPreferences from that graph. It also creates an ExoPlayer
 * creator backed by a disk cache of looping sources, and it releases player resources when the
 * system asks the app to trim memory. A Bitmap slot lets one screen hand an image to another
 * through the application object.
 */
package co.brivedex.synapps;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import co.brivedex.synapps.api.AppComponent;
import co.brivedex.synapps.api.AppModule;
import co.brivedex.synapps.api.ComponentInjector;
import co.brivedex.synapps.api.DaggerAppComponent;
import co.brivedex.synapps.api.InjectorComponent;
import co.brivedex.synapps.api.NetworkModule;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.messaging.FirebaseMessaging;

import im.ene.toro.exoplayer.Config;
import im.ene.toro.exoplayer.ExoCreator;
import im.ene.toro.exoplayer.MediaSourceBuilder;
import im.ene.toro.exoplayer.ToroExo;

import io.fabric.sdk.android.Fabric;

import java.io.File;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null only before the application has been created.
     */
    @SuppressLint("StaticFieldLeak")
    private static App instance;
    private ComponentInjector appComponent;
    private ExoCreator playerManager;
    private Bitmap bitmap;
    private SharedPreferences preferences;

    public static App getInstance() {
        return instance;
    }

    public ComponentInjector getAppComponent() {
        return appComponent;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ExoCreator getPlayerManager() {
        return playerManager;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        //--------------------------Dagger Service---------------------------------
        instance = this;
        // Builds the Dagger graph from the app and network modules; activities later call inject
        // on the wrapper built from it.
        final AppComponent component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
        // Activities reach this wrapper through getAppComponent to fill their injected fields.
        appComponent = InjectorComponent.builder().setComponent(component).build();
        preferences = component.getSharedPreferences();


        //---------------------ExoPlayer------------------------------------
        SimpleCache cache = new SimpleCache(new File(getCacheDir() + "/" + "synapps_cache"), new LeastRecentlyUsedCacheEvictor(104857600L));
        // Uses the disk cache created just above, in synapps_cache under the app cache directory,
        // which the LRU evictor caps at 104857600 bytes (100 MiB). LOOPING makes media sources
        // repeat.
        Config config = new Config.Builder().setMediaSourceBuilder(MediaSourceBuilder.LOOPING)
                .setCache(cache)
                .build();
        playerManager = ToroExo.with(this).getCreator(config);

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels at or above TRIM_MEMORY_BACKGROUND (background, moderate, complete) release
        // Toro's players; lighter trims leave them alive.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            ToroExo.with(this).cleanUp();
        }
    }
}
