/*
 * Dagger member injector for the gallery fragment. injectMembers takes one RequestManager from its
 * provider and writes it into the fragment's package-visible requestManager field, and the static
 * method sets that field directly.
 */
package co.brivedex.synapps.fragments.pickerGalleryFragment;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerGalleryFragment_MembersInjector implements MembersInjector<PickerGalleryFragment> {
  private final Provider<RequestManager> requestManagerProvider;

  public PickerGalleryFragment_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public void injectMembers(PickerGalleryFragment instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(PickerGalleryFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
