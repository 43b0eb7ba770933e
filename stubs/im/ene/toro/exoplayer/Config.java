// Stand-in for toro's Config (im.ene.toro:toro-ext-exoplayer 3.x, not served by any registry):
// how an ExoCreator builds media sources (MediaSourceBuilder) and where it caches media (Cache).
package im.ene.toro.exoplayer;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.upstream.cache.Cache;

public final class Config {

  final MediaSourceBuilder mediaSourceBuilder;
  @Nullable final Cache cache;

  Config(MediaSourceBuilder mediaSourceBuilder, @Nullable Cache cache) {
    this.mediaSourceBuilder = mediaSourceBuilder;
    this.cache = cache;
  }

  public static final class Builder {

    private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;
    private Cache cache;

    public Builder setMediaSourceBuilder(MediaSourceBuilder mediaSourceBuilder) {
      this.mediaSourceBuilder = mediaSourceBuilder != null ? mediaSourceBuilder : MediaSourceBuilder.DEFAULT;
      return this;
    }

    public Builder setCache(@Nullable Cache cache) {
      this.cache = cache;
      return this;
    }

    public Config build() {
      return new Config(mediaSourceBuilder, cache);
    }
  }
}
