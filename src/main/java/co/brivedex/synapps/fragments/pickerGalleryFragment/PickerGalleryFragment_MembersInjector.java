package co.brivedex.synapps.fragments.pickerGalleryFragment;

import com.bumptech.glide.j;

import d.b_2;

/**
 * Only requestManager is injected; the other fields are set in code.
 */
public final class PickerGalleryFragment_MembersInjector implements b_2<PickerGalleryFragment> {
  public static void injectRequestManager(PickerGalleryFragment instance,
      j requestManager) {
    instance.requestManager = requestManager;
  }
}
