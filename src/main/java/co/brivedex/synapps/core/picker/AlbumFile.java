/*
 * Holds one MediaStore row, filled through its setters; each field stays null or 0 until set.
 */
package co.brivedex.synapps.core.picker;

/**
 * One image or video found on the device.
 */
public class AlbumFile {

    /**
     * The only values setMediaType is given by the scanner; 0 means not set.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private String path;
    private String mimeType;
    /**
     * The MediaStore DATE_ADDED value as read; the scan sorts files on it, newest first.
     */
    private long addDate;
    /**
     * The MediaStore SIZE value, in bytes.
     */
    private long size;
    private long duration;
    private int mediaType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getAddDate() {
        return addDate;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Length of a video in milliseconds; 0 for images.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * {@link #TYPE_IMAGE} or {@link #TYPE_VIDEO}.
     */
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
