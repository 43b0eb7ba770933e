/*
 * Wraps every network response body so that each read reports the running byte count for its
 * request URL to update. update finds the listener that addListener stored for that URL, drops it
 * once the count reaches the length, skips reports that stay in the same granularity step, and
 * posts the rest to the main thread. LISTENERS and PROGRESSES are used from the caller's thread
 * and OkHttp's reading threads, so both are only touched while holding the LISTENERS lock.
 * addListener has to run before the load starts, or the first reads find no listener.
 */
package co.brivedex.synapps.core.glideModule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Glide loads network images through OkHttp here, and every response body counts the bytes read,
 * so a listener registered for a URL hears the download's progress (on the main thread).
 */
@GlideModule
public class ProgressAppGlideModule extends AppGlideModule {

    /**
     * Progress of one download. getGranularity is the smallest change, in percent, that is
     * reported.
     */
    public interface ProgressListener {
        void onProgress(long bytesRead, long totalBytes);

        float getGranularity();
    }

    /**
     * Keyed by the full URL string of the request, so the key passed to addListener must match it
     * exactly.
     */
    private static final Map<String, ProgressListener> LISTENERS = new HashMap<>();
    /**
     * Last reported step per URL, a step being the percent divided by the granularity; a read in
     * the same step is not reported again.
     */
    private static final Map<String, Long> PROGRESSES = new HashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    return response.newBuilder()
                            .body(new ProgressResponseBody(request.url().toString(), response.body()))
                            .build();
                })
                .build();
        // Replacing the GlideUrl loader sends every Glide network load through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * The listener hears the download of this URL until it completes; a new listener for the same
     * URL replaces the old one.
     */
    public static void addListener(String url, ProgressListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.put(url, listener);
            PROGRESSES.remove(url);
        }
    }

    /**
     * A download of unknown length reports nothing. The listener is dropped once the download is
     * complete.
     */
    private static void update(String url, long bytesRead, long totalBytes) {
        final ProgressListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.get(url);
            if (listener == null)
                return;
            // With an unknown length of -1, any count is at least that, so the listener is dropped
            // at the first read without hearing anything.
            if (bytesRead >= totalBytes) {
                LISTENERS.remove(url);
                PROGRESSES.remove(url);
            }
            // A complete download with a known length skips the step check below, so its last
            // report is always posted.
            if (totalBytes <= 0)
                return;
            if (bytesRead < totalBytes) {
                // Granularity 1 and 2560 of 10240 bytes gives 25%, step 25; nothing more is posted
                // until the step reaches 26. The 0.01 floor avoids dividing by zero.
                float percent = 100f * bytesRead / totalBytes;
                long step = (long) (percent / Math.max(listener.getGranularity(), 0.01f));
                Long last = PROGRESSES.get(url);
                if (last != null && last == step)
                    return;
                PROGRESSES.put(url, step);
            }
        }
        // Clamped so a body longer than its declared length reports no more than 100%.
        final long read = Math.min(bytesRead, totalBytes);
        // Posted after leaving the lock, so the listener runs on the main thread without holding
        // it.
        HANDLER.post(() -> listener.onProgress(read, totalBytes));
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so every call to source() shares the same counter.
            if (source == null)
                source = Okio.buffer(count(body.source()));
            return source;
        }

        private Source count(Source delegate) {
            return new ForwardingSource(delegate) {
                long totalRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    long length = body.contentLength();
                    // A read of -1 marks the end of the stream and adds nothing to the count.
                    if (read != -1)
                        totalRead += read;
                    // at the end, a known length counts as all read
                    update(url, read == -1 && length > 0 ? length : totalRead, length);
                    return read;
                }
            };
        }
    }
}
