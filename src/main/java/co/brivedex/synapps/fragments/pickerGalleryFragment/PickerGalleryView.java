/*
 * Single callback that hands scanned album folders to the fragment.
 */
package co.brivedex.synapps.fragments.pickerGalleryFragment;

import co.brivedex.synapps.core.picker.AlbumFolder;

import java.util.List;

public interface PickerGalleryView {

    void showAlbums(List<AlbumFolder> albums);

}
