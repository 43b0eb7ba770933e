/*
 * Holds the Application given at construction so a factory can supply it as a dependency.
 */
package co.brivedex.synapps.api;

import android.app.Application;

public class AppModule {


    Application application;


    public AppModule(Application application) {
        this.application = application;
    }


    Application getApplication() {
        return application;
    }
}
