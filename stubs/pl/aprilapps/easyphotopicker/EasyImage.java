// Stand-in for EasyImage (com.github.jkwiecien:EasyImage 1.x, not served by any registry):
// opens the camera (ACTION_IMAGE_CAPTURE into a new file shared through a FileProvider) or the
// gallery (ACTION_PICK image/*), and in handleActivityResult hands the taken file, or the picked
// images copied from their content Uris into files, to the Callbacks. Copies into the public
// Pictures/<folder> directory when the Configuration asks for it.
// The camera needs, in the manifest, a provider androidx.core.content.FileProvider with the
// authority <applicationId>.easyphotopicker.fileprovider whose FILE_PROVIDER_PATHS cover
// <cache-path path="EasyImage/"/>.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import com.google.common.io.ByteStreams;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EasyImage {

  public enum ImageSource {
    GALLERY, CAMERA
  }

  private static final int REQ_PICK_PICTURE_FROM_GALLERY = 7457;
  private static final int REQ_TAKE_PICTURE = 7458;

  private static final String KEY_PHOTO_FILE = "last_photo_file";
  private static final String KEY_TYPE = "last_type";
  private static final String CACHE_FOLDER = "EasyImage";

  private EasyImage() {
  }

  public static Configuration configuration(Context context) {
    return new Configuration(context);
  }

  private static String authority(Context context) {
    return context.getPackageName() + ".easyphotopicker.fileprovider";
  }

  /** Starts the camera app; the photo goes to a new file of the cache folder. */
  public static void openCamera(Activity activity, int type) {
    try {
      File file = newCacheFile(activity, ".jpg");
      Uri uri = FileProvider.getUriForFile(activity, authority(activity), file);
      Configuration.prefs(activity).edit()
          .putString(KEY_PHOTO_FILE, file.getAbsolutePath()).putInt(KEY_TYPE, type).apply();
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    } catch (IOException e) {
      throw new IllegalStateException("Could not create a file for the photo", e);
    }
  }

  /** Starts the gallery to pick an image (several when the Configuration allows it). */
  public static void openGallery(Activity activity, int type) {
    Configuration.prefs(activity).edit().putInt(KEY_TYPE, type).apply();
    // This stub never puts EXTRA_ALLOW_MULTIPLE on the intent, so the gallery lets the user choose
    // one image whatever the Configuration holds, unlike EasyImage 1.x, which sets that extra from
    // its multiple-pick setting.
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
  }

  /** Handles the result of a request made here; other request codes are left alone. */
  public static void handleActivityResult(int requestCode, int resultCode, Intent data,
      Activity activity, Callbacks callbacks) {
    ImageSource source;
    switch (requestCode) {
      case REQ_TAKE_PICTURE:
        source = ImageSource.CAMERA;
        break;
      case REQ_PICK_PICTURE_FROM_GALLERY:
        source = ImageSource.GALLERY;
        break;
      default:
        return;
    }
    int type = Configuration.prefs(activity).getInt(KEY_TYPE, 0);
    if (resultCode != Activity.RESULT_OK) {
      callbacks.onCanceled(source, type);
      return;
    }
    try {
      List<File> files = new ArrayList<>();
      if (source == ImageSource.CAMERA) {
        File photo = lastPhotoFile(activity);
        if (photo == null || !photo.exists() || photo.length() == 0) {
          throw new IOException("The camera gave no photo");
        }
        files.add(photo);
        if (Configuration.copyTaken(activity)) copyToPublicGallery(activity, files);
        Configuration.prefs(activity).edit().remove(KEY_PHOTO_FILE).apply();
      } else {
        for (Uri uri : resultUris(data)) files.add(copyToCache(activity, uri));
        if (files.isEmpty()) throw new IOException("No image was picked");
        if (Configuration.copyPicked(activity)) copyToPublicGallery(activity, files);
      }
      callbacks.onImagesPicked(files, source, type);
    } catch (Exception e) {
      callbacks.onImagePickerError(e, source, type);
    }
  }

  /** The file the last camera request was to write, if it is still there. */
  @Nullable public static File lastlyTakenButCanceledPhoto(Context context) {
    File file = lastPhotoFile(context);
    return file != null && file.exists() ? file : null;
  }

  @Nullable private static File lastPhotoFile(Context context) {
    String path = Configuration.prefs(context).getString(KEY_PHOTO_FILE, null);
    return path != null ? new File(path) : null;
  }

  private static List<Uri> resultUris(@Nullable Intent data) {
    List<Uri> uris = new ArrayList<>();
    if (data == null) return uris;
    ClipData clip = data.getClipData();
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) {
        if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
      }
    }
    if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
    return uris;
  }

  private static File newCacheFile(Context context, String extension) throws IOException {
    File dir = new File(context.getCacheDir(), CACHE_FOLDER);
    if (!dir.exists() && !dir.mkdirs()) throw new IOException("Could not create " + dir);
    File file = new File(dir, UUID.randomUUID().toString() + extension);
    if (!file.createNewFile()) throw new IOException("Could not create " + file);
    return file;
  }

  private static File copyToCache(Context context, Uri uri) throws IOException {
    String mime = context.getContentResolver().getType(uri);
    String ext = mime != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) : null;
    File file = newCacheFile(context, "." + (ext != null ? ext : "jpg"));
    InputStream in = context.getContentResolver().openInputStream(uri);
    if (in == null) throw new IOException("Could not open " + uri);
    try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
      ByteStreams.copy(input, out);
    }
    return file;
  }

  private static void copyToPublicGallery(Context context, List<File> files) throws IOException {
    File dir = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES), Configuration.getFolderName(context));
    if (!dir.exists() && !dir.mkdirs()) throw new IOException("Could not create " + dir);
    List<String> paths = new ArrayList<>();
    for (File file : files) {
      File copy = new File(dir, file.getName());
      try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
        ByteStreams.copy(in, out);
      }
      paths.add(copy.getAbsolutePath());
    }
    MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
  }
}
