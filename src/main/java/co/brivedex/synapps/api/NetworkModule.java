/*
 * Builds the app's networking and image-loading objects: a JSON mapper, a disk cache, an HTTP
 * client that adds the saved token to each request, the Retrofit instance that joins the mapper
 * and the client, the default preferences and the Glide objects. These methods only construct
 * objects; the factories and the component decide when, and how often, they run.
 */
package co.brivedex.synapps.api;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.FieldNamingPolicy;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkModule {


    com.google.gson.Gson createGson() {
        com.google.gson.GsonBuilder gsonF = new com.google.gson.GsonBuilder();
        // Maps camelCase Java fields to snake_case JSON keys; for example, the field userName
        // reads and writes the key user_name.
        gsonF.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonF.create();
    }

    Cache createCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes of responses, kept in the app's cache directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }


    OkHttpClient createOkHttpClient(final Cache cache, final SharedPreferences pref) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor passes requests through without logging anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        clientBuilder.addInterceptor(interceptor);
        // Adds the stored token and client headers to every request
        clientBuilder.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // The token is read from preferences on every request, so a token saved later takes
            // effect without rebuilding the client. When no token is stored, the Authorization
            // header is sent empty.
            String token = pref.getString("Token", "");
            builder.addHeader("Authorization", token);
            builder.addHeader("User_Agent", "ANDROID");
            builder.addHeader("Cache-control", "no-cache");
            Response originalResponse = chain.proceed(builder.build());
            originalResponse.body();
            return originalResponse;
        });
        clientBuilder.cache(cache);
        clientBuilder.retryOnConnectionFailure(true);

        return clientBuilder.build();
    }


    Retrofit createRetrofit(com.google.gson.Gson gsonObject, OkHttpClient okHttpClient) {

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.addConverterFactory(GsonConverterFactory.create(gsonObject));
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());


        // Retrofit requires the base URL's path to end in a slash, so any value set in the
        // synapps.api.url system property must end with one too.
        builder.baseUrl(System.getProperty("synapps.api.url", "https://app-server.example/public/"));
        builder.client(okHttpClient);

        return builder.build();

    }

    SharedPreferences createSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    RequestOptions createRequestOptions() {
        return new RequestOptions();
    }

    com.bumptech.glide.RequestManager createGlideRequestManager(Application application) {
        return Glide.with(application);
    }
}
