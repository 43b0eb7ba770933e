// Stand-in for toro's ToroExo (im.ene.toro:toro-ext-exoplayer 3.x, not served by any registry):
// one per application; gives an ExoCreator per Config and pools the SimpleExoPlayer instances each
// creator makes, so that players are reused rather than built for every list item.
package im.ene.toro.exoplayer;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class ToroExo {

  private static final int MAX_POOLED_PLAYERS = 2;
  private static ToroExo toroExo;

  private final Context context;
  private final Map<Config, ExoCreator> creators = new HashMap<>();
  private final Map<ExoCreator, Deque<SimpleExoPlayer>> pools = new HashMap<>();

  private ToroExo(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static synchronized ToroExo with(@NonNull Context context) {
    if (toroExo == null) toroExo = new ToroExo(context);
    return toroExo;
  }

  public synchronized ExoCreator getCreator(@NonNull Config config) {
    ExoCreator creator = creators.get(config);
    if (creator == null) {
      creator = new DefaultCreator(context, config);
      creators.put(config, creator);
    }
    return creator;
  }

  /** A pooled player of this creator, or a new one. */
  public synchronized SimpleExoPlayer requestPlayer(@NonNull ExoCreator creator) {
    Deque<SimpleExoPlayer> pool = pools.get(creator);
    SimpleExoPlayer player = pool != null ? pool.poll() : null;
    return player != null ? player : creator.createPlayer();
  }

  /** Gives a player back: stopped and emptied, it is kept for reuse (or released if the pool is full). */
  public synchronized void releasePlayer(@NonNull ExoCreator creator,
      @NonNull SimpleExoPlayer player) {
    player.stop(true);
    player.setPlayWhenReady(false);
    Deque<SimpleExoPlayer> pool = pools.computeIfAbsent(creator, c -> new ArrayDeque<>());
    if (pool.contains(player)) return;
    if (pool.size() >= MAX_POOLED_PLAYERS) player.release();
    else pool.push(player);
  }

  /** Releases every pooled player. */
  public synchronized void cleanUp() {
    for (Deque<SimpleExoPlayer> pool : pools.values()) {
      for (SimpleExoPlayer player : pool) player.release();
      pool.clear();
    }
  }

  private static final class DefaultCreator implements ExoCreator {

    private final Context context;
    private final Config config;
    private final DataSource.Factory dataSourceFactory;

    DefaultCreator(Context context, Config config) {
      this.context = context;
      this.config = config;
      DataSource.Factory upstream =
          new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Toro"));
      this.dataSourceFactory = config.cache == null ? upstream
          : new CacheDataSource.Factory().setCache(config.cache).setUpstreamDataSourceFactory(upstream);
    }

    @NonNull @Override public SimpleExoPlayer createPlayer() {
      return new SimpleExoPlayer.Builder(context).build();
    }

    @NonNull @Override public MediaSource createMediaSource(@NonNull android.net.Uri uri, String fileExt) {
      return config.mediaSourceBuilder.buildMediaSource(context, uri, fileExt, dataSourceFactory);
    }
  }
}
