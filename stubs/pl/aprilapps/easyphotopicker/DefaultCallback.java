// Stand-in for EasyImage's DefaultCallback (com.github.jkwiecien:EasyImage 1.x, not served by any
// registry): Callbacks whose error and cancel handlers do nothing unless overridden.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements Callbacks {

  @Override public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
  }

  @Override public void onCanceled(EasyImage.ImageSource source, int type) {
  }
}
