package co.brivedex.synapps.core.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the device's images and videos through MediaStore. The one folder returned holds every
 * file, newest first (the picker lists the first folder only); with no file, none is returned.
 */
public class AlbumScanner {

    private static final String[] IMAGES = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE
    };

    private static final String[] VIDEOS = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
    };

    private final Context context;
    private final Filter<Long> sizeFilter;
    private final Filter<String> mimeFilter;
    private final Filter<Long> durationFilter;
    private final boolean filterVisibility;

    /**
     * A null filter lets every file through. A filtered file is left out unless filterVisibility
     * is set, in which case it is still listed.
     */
    public AlbumScanner(Context context, Filter<Long> sizeFilter, Filter<String> mimeFilter,
                        Filter<Long> durationFilter, boolean filterVisibility) {
        this.context = context;
        this.sizeFilter = sizeFilter;
        this.mimeFilter = mimeFilter;
        this.durationFilter = durationFilter;
        this.filterVisibility = filterVisibility;
    }

    /**
     * Blocking; run it off the main thread. With no file, the list is empty (no empty folder).
     */
    public ArrayList<AlbumFolder> getAllMedia() {
        AlbumFolder allFolder = new AlbumFolder();

        ArrayList<AlbumFile> files = new ArrayList<>();
        scan(files, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGES, AlbumFile.TYPE_IMAGE);
        scan(files, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEOS, AlbumFile.TYPE_VIDEO);
        Collections.sort(files, (a, b) -> Long.compare(b.getAddDate(), a.getAddDate()));

        for (AlbumFile file : files)
            allFolder.addAlbumFile(file);

        ArrayList<AlbumFolder> result = new ArrayList<>();
        if (!files.isEmpty())
            result.add(allFolder);
        return result;
    }

    /** Adds the files of this MediaStore table (images, or videos with their duration from the fifth column), newest first. */
    private void scan(ArrayList<AlbumFile> out, Uri table, String[] columns, int mediaType) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(table, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null)
            return;
        try {
            while (cursor.moveToNext()) {
                AlbumFile file = new AlbumFile();
                file.setMediaType(mediaType);
                file.setPath(cursor.getString(0));
                file.setMimeType(cursor.getString(1));
                file.setAddDate(cursor.getLong(2));
                file.setSize(cursor.getLong(3));
                if (mediaType == AlbumFile.TYPE_VIDEO)
                    file.setDuration(cursor.getLong(4));
                add(out, file);
            }
        } finally {
            cursor.close();
        }
    }

    private void add(ArrayList<AlbumFile> out, AlbumFile file) {
        if (file.getPath() == null)
            return;
        boolean filtered = (sizeFilter != null && sizeFilter.filter(file.getSize()))
                || (mimeFilter != null && mimeFilter.filter(file.getMimeType()))
                || (file.getMediaType() == AlbumFile.TYPE_VIDEO && durationFilter != null
                && durationFilter.filter(file.getDuration()));
        if (filtered && !filterVisibility)
            return;
        out.add(file);
    }
}
