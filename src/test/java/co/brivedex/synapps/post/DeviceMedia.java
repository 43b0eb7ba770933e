/*
 * Provides a media store for Robolectric tests. install registers this provider under the
 * MediaStore authority, and every resolver call on media Uris then lands here. addImage and
 * addVideo each write a real file under DCIM/Camera first and then insert a row describing it
 * through the application's ContentResolver, so the row's path and size match the file. Rows live
 * in an in-memory SQLite database created in onCreate. install has to run before any add call, and
 * media has to be added before the app scans the store.
 */
package co.brivedex.synapps.post;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store as the app reads it: a "media" provider holding image and video rows,
 * filled through the ContentResolver with files that the test writes to shared storage.
 */
public class DeviceMedia extends ContentProvider {

    /**
     * In-memory database that holds both tables; it is created in onCreate and is gone when the
     * provider is, so a fresh install starts empty.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so nothing is written to disk and no rows carry
        // over between installs.
        db = SQLiteDatabase.create(null);
        // Both tables get the same columns, named as the MediaStore columns the add methods fill,
        // so images and video rows can be queried alike.
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT,"
                    + " date_added INTEGER, _size INTEGER, duration INTEGER, width INTEGER, height INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1).equals("images") ? "images" : "video";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Passes the caller's projection, selection and sort order straight to SQLite with no
        // grouping, so the app's own date_added sort orders the gallery.
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // number is appended to the given Uri.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any Uri.
        return null;
    }

    /** Puts the media store in place (empty). */
    public static void install() {
        // Registers this provider class under the media authority, so the app's resolver queries
        // reach the tables above.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** Writes a JPEG of one colour to DCIM/Camera and records it as the camera app would. */
    public static File addImage(String name, int width, int height, int color, long addedSeconds) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        // Creates the Camera folder if it is missing, because FileOutputStream does not create
        // parent folders.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_ADDED, addedSeconds);
        // Read only after the stream is closed, so the size is that of the finished JPEG.
        row.put(MediaStore.Images.Media.SIZE, file.length());
        row.put(MediaStore.Images.Media.WIDTH, width);
        row.put(MediaStore.Images.Media.HEIGHT, height);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Writes a short MP4 file to DCIM/Camera and records it (duration in ms) as the camera app would. */
    public static File addVideo(String name, long durationMs, long addedSeconds) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        // Writes a fixed short byte sequence; only the file's existence, path and length matter to
        // the rows and tests that use it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '2', 0, 0, 0, 8, 'm', 'd', 'a', 't'});
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        row.put(MediaStore.Video.Media.DATE_ADDED, addedSeconds);
        row.put(MediaStore.Video.Media.SIZE, file.length());
        // Duration in milliseconds; e.g. 12000 is what the gallery shows as "0:12". No width or
        // height is stored for videos.
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }
}
