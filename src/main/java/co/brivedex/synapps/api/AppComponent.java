/*
 * Declares what callers can fetch from the component: the Glide request manager and options, the
 * Retrofit instance and the shared preferences.
 */
package co.brivedex.synapps.api;

import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Retrofit;

public interface AppComponent {


    RequestManager getRequestManager();

    RequestOptions getRequestOptions();

    Retrofit getRetrofit();
    SharedPreferences getSharedPreferences();
}
