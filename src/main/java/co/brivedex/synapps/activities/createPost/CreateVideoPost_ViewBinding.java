/*
 * Connects CreateVideoPost's package-private view fields, including the camera view, to the layout
 * passed as source, and routes clicks and the switch toggle to its methods. Views that get
 * listeners are kept in fields so unbind can detach those listeners, null the activity's view
 * fields and mark the binding cleared.
 */
package co.brivedex.synapps.activities.createPost;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.hendraanggrian.appcompat.widget.SocialEditText;

public class CreateVideoPost_ViewBinding implements Unbinder {
  private CreateVideoPost target;

  private View shareView;

  private View switchCommentView;

  private View tagPeopleView;

  private View locationView;

  private View backView;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field or
   * method in the message.
   */
  public CreateVideoPost_ViewBinding(final CreateVideoPost target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    // The camera id must hold a CameraAnimation, or this lookup throws.
    target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraAnimation'", CameraAnimation.class);
    target.Description = Utils.findRequiredViewAsType(source, R.id.description, "field 'Description'", SocialEditText.class);
    // One view serves as both the Share field and the source of Share() clicks.
    view = Utils.findRequiredView(source, R.id.share, "field 'Share' and method 'Share'");
    target.Share = Utils.castView(view, R.id.share, "field 'Share'", AppCompatTextView.class);
    shareView = view;
    // The debouncing listener ignores taps until the main thread has handled the current one, so a
    // quick double tap calls Share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Share();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.countPeople = Utils.findRequiredViewAsType(source, R.id.countPeople, "field 'countPeople'", AppCompatTextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.switchComment, "method 'onGenderSelected'");
    switchCommentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onGenderSelected(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagPeople, "method 'TagPeople'");
    tagPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.TagPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'Location'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Location();
      }
    });
    // The back view reuses onBackPressed, so it also hides the keyboard first.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Works once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CreateVideoPost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the activity with no references into the layout after
    // unbinding.
    target.imageView = null;
    target.cameraAnimation = null;
    target.Description = null;
    target.Share = null;
    target.progressBar = null;
    target.countPeople = null;
    target.locationName = null;

    // Listeners are detached so the views stop holding the activity through them.
    shareView.setOnClickListener(null);
    shareView = null;
    ((CompoundButton) switchCommentView).setOnCheckedChangeListener(null);
    switchCommentView = null;
    tagPeopleView.setOnClickListener(null);
    tagPeopleView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
