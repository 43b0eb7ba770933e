/*
 * Keeps media files in the order they are added; getAlbumFiles hands out the live list, so changes
 * through it change the folder.
 */
package co.brivedex.synapps.core.picker;

import java.util.ArrayList;

/**
 * A group of media files.
 */
public class AlbumFolder {

    private final ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
