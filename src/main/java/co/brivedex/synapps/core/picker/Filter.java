package co.brivedex.synapps.core.picker;

/**
 * Decides whether a media attribute (size, mime type, duration) is filtered out of the scan.
 */
public interface Filter<T> {

    /**
     * @return true when a file with this attribute is to be filtered.
     */
    boolean filter(T attributes);
}
