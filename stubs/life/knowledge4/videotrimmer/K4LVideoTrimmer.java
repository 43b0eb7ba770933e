// Stand-in for K4L video trimmer's K4LVideoTrimmer (life.knowledge4:k4l-video-trimmer 1.0, not
// served by any registry): previews the video in a VideoView with its information line and its own
// Cancel and Save buttons. Save writes the video into a new MP4 file in the destination
// directory on a background thread and reports it through getResult; the stand-in copies the
// source whole (no cutting to the maximum duration: no video encoder here).
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.Nullable;
import com.google.common.io.ByteStreams;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends LinearLayout {

  private final VideoView videoView;
  private final TextView infoView;
  private OnTrimVideoListener trimListener;
  private OnK4LVideoListener videoListener;
  private Uri src;
  private String destinationPath;
  private int maxDurationMs;
  private int durationMs;

  public K4LVideoTrimmer(Context context) {
    this(context, null);
  }

  /**
   * Lays out only a video view, the information line and two buttons; the library's trimmer also
   * shows a timeline of frames with a range seek bar for picking the start and end to keep, which
   * this stub has none of, so a trim range can never be chosen here.
   */
  public K4LVideoTrimmer(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    infoView = new TextView(context);
    infoView.setGravity(Gravity.CENTER);
    addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    LinearLayout buttons = new LinearLayout(context);
    buttons.setOrientation(HORIZONTAL);
    Button cancel = new Button(context);
    cancel.setText(android.R.string.cancel);
    cancel.setOnClickListener(v -> onCancelClicked());
    Button save = new Button(context);
    save.setText("Save");
    save.setOnClickListener(v -> onSaveClicked());
    buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    buttons.addView(save, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    videoView.setOnPreparedListener(this::onVideoPrepared);
    videoView.setOnClickListener(v -> {
      if (videoView.isPlaying()) videoView.pause(); else videoView.start();
    });
  }

  public void setMaxDuration(int maxDurationSeconds) {
    maxDurationMs = maxDurationSeconds * 1000;
  }

  public void setOnTrimVideoListener(OnTrimVideoListener listener) {
    trimListener = listener;
  }

  public void setOnK4LVideoListener(OnK4LVideoListener listener) {
    videoListener = listener;
  }

  /** The directory the saved video goes to. */
  public void setDestinationPath(String path) {
    destinationPath = path;
  }

  public void setVideoURI(Uri videoURI) {
    src = videoURI;
    videoView.setVideoURI(videoURI);
    videoView.requestFocus();
    updateInfo();
  }

  public void setVideoInformationVisibility(boolean visible) {
    infoView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void onVideoPrepared(MediaPlayer mp) {
    durationMs = mp.getDuration();
    updateInfo();
    if (videoListener != null) videoListener.onVideoPrepared();
  }

  private void updateInfo() {
    File file = src != null ? sourceFile() : null;
    String size = file != null && file.exists() ? (file.length() / 1024) + " KB" : "";
    int shownMs = maxDurationMs > 0 && durationMs > maxDurationMs ? maxDurationMs : durationMs;
    infoView.setText(String.format(Locale.US, "%d:%02d  %s", shownMs / 60000, (shownMs / 1000) % 60,
        size).trim());
  }

  @Nullable private File sourceFile() {
    return src.getScheme() == null || "file".equals(src.getScheme()) ? new File(src.getPath()) : null;
  }

  private void onCancelClicked() {
    videoView.stopPlayback();
    if (trimListener != null) trimListener.cancelAction();
  }

  private void onSaveClicked() {
    if (src == null) {
      if (trimListener != null) trimListener.onError("No video");
      return;
    }
    videoView.pause();
    if (trimListener != null) trimListener.onTrimStarted();
    final OnTrimVideoListener listener = trimListener;
    final Uri source = src;
    final File dir = new File(destinationPath != null ? destinationPath
        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath());
    new Thread(() -> {
      try {
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        String name = "MP4_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File out = new File(dir, name + ".mp4");
        try (InputStream in = open(source); OutputStream os = new FileOutputStream(out)) {
          ByteStreams.copy(in, os);
        }
        if (listener != null) listener.getResult(Uri.fromFile(out));
      } catch (IOException e) {
        if (listener != null) listener.onError(e.getMessage());
      }
    }, "K4LVideoTrimmer-save").start();
  }

  private InputStream open(Uri uri) throws IOException {
    if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
      return new FileInputStream(uri.getPath());
    }
    InputStream in = getContext().getContentResolver().openInputStream(uri);
    if (in == null) throw new IOException("Cannot open " + uri);
    return in;
  }
}
