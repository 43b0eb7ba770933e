// Stand-in for EasyImage's Callbacks (com.github.jkwiecien:EasyImage 1.x, not served by any
// registry): what EasyImage.handleActivityResult reports.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public interface Callbacks {

  void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

  void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

  void onCanceled(EasyImage.ImageSource source, int type);
}
