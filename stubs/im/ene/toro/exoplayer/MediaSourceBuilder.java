// Stand-in for toro's MediaSourceBuilder (im.ene.toro:toro-ext-exoplayer 3.x, not served by any
// registry): builds the ExoPlayer MediaSource for a Uri; DEFAULT plays it once, LOOPING repeats it.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSourceBuilder {

  @NonNull MediaSource buildMediaSource(@NonNull Context context, @NonNull Uri uri,
      @Nullable String fileExt, @NonNull DataSource.Factory dataSourceFactory);

  MediaSourceBuilder DEFAULT = (context, uri, fileExt, dataSourceFactory) ->
      new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

  MediaSourceBuilder LOOPING = (context, uri, fileExt, dataSourceFactory) ->
      new LoopingMediaSource(DEFAULT.buildMediaSource(context, uri, fileExt, dataSourceFactory));
}
