// Stand-in for EasyImage's Configuration (com.github.jkwiecien:EasyImage 1.x, not served by any
// registry): EasyImage settings, kept in the app's shared preferences so that every later
// EasyImage call made with a Context sees them.
package pl.aprilapps.easyphotopicker;

import android.content.Context;
import android.content.SharedPreferences;

public class Configuration {

  static final String PREFS = "pl.aprilapps.easyphotopicker";
  static final String KEY_FOLDER_NAME = "folder_name";
  static final String KEY_COPY_TAKEN = "copy_taken_photos";
  static final String KEY_COPY_PICKED = "copy_picked_images";
  static final String DEFAULT_FOLDER_NAME = "EasyImage";

  private final SharedPreferences prefs;

  Configuration(Context context) {
    prefs = prefs(context);
  }

  static SharedPreferences prefs(Context context) {
    return context.getApplicationContext() != null
        ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** Name of the folder (in Pictures) that copies go to. */
  public Configuration setImagesFolderName(String folderName) {
    prefs.edit().putString(KEY_FOLDER_NAME, folderName).apply();
    return this;
  }

  public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
    prefs.edit().putBoolean(KEY_COPY_TAKEN, copy).apply();
    return this;
  }

  public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
    prefs.edit().putBoolean(KEY_COPY_PICKED, copy).apply();
    return this;
  }

  /** The app never allows more than one picked image, the default, so nothing is kept. */
  public Configuration setAllowMultiplePickInGallery(boolean allow) {
    return this;
  }

  static String getFolderName(Context context) {
    return prefs(context).getString(KEY_FOLDER_NAME, DEFAULT_FOLDER_NAME);
  }

  static boolean copyTaken(Context context) {
    return prefs(context).getBoolean(KEY_COPY_TAKEN, false);
  }

  static boolean copyPicked(Context context) {
    return prefs(context).getBoolean(KEY_COPY_PICKED, false);
  }
}
