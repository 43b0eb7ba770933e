// Stand-in for toro's ExoCreator (im.ene.toro:toro-ext-exoplayer 3.x, not served by any registry):
// makes the SimpleExoPlayer instances and the MediaSources for one Config.
package im.ene.toro.exoplayer;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public interface ExoCreator {

  @NonNull SimpleExoPlayer createPlayer();

  @NonNull MediaSource createMediaSource(@NonNull Uri uri, @Nullable String fileExt);
}
