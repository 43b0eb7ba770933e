/*
 * Connects EditPostFragment's view fields and click handlers to the views inside the inflated
 * layout passed as source. The constructor looks up each view by id, casts it, and attaches
 * listeners that call Done, TagPeople, onGenderSelected, Location and back. It keeps the listening
 * views for later. unbind, called from the fragment's onDestroyView, detaches those listeners,
 * nulls every field it set and refuses a second call.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.hendraanggrian.appcompat.widget.SocialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPostFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding has already been released.
   */
  private EditPostFragment target;

  /**
   * Held only so unbind can clear their listeners. The location and back views have no field on
   * the fragment.
   */
  private View doneView;
  private View tagsView;
  private View switchView;
  private View locationView;
  private View backView;

  /**
   * findRequiredView throws IllegalStateException when an id is absent, quoting the description
   * text. castView and findRequiredViewAsType throw when a view has another type.
   */
  public EditPostFragment_ViewBinding(EditPostFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Done, "field 'Done' and method 'Done'");
    target.Done = Utils.castView(view, R.id.Done, "field 'Done'", AppCompatTextView.class);
    doneView = view;
    // The debouncing listener skips a click that arrives before the main thread has processed the
    // previous one, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Done();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageProf = Utils.findRequiredViewAsType(source, R.id.imageProf, "field 'imageProf'", CircleImageView.class);
    target.nameProf = Utils.findRequiredViewAsType(source, R.id.nameProf, "field 'nameProf'", AppCompatTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.videoLogo = Utils.findRequiredViewAsType(source, R.id.videoLogo, "field 'videoLogo'", CameraAnimation.class);
    target.editCaption = Utils.findRequiredViewAsType(source, R.id.editCaption, "field 'editCaption'", SocialEditText.class);
    target.taggedCount = Utils.findRequiredViewAsType(source, R.id.taggedCount, "field 'taggedCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.viewTags, "field 'viewTags' and method 'TagPeople'");
    target.viewTags = Utils.castView(view, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    tagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TagPeople();
      }
    });
    // Fires onGenderSelected on each state change, including those caused by bindPost's
    // setChecked.
    view = Utils.findRequiredView(source, R.id.switchComment, "field 'switchComment' and method 'onGenderSelected'");
    target.switchComment = Utils.castView(view, R.id.switchComment, "field 'switchComment'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onGenderSelected(isChecked);
      }
    });
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", AppCompatTextView.class);
    // The location row is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.location, "method 'Location'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Location();
      }
    });
    // Routes the back view to the fragment's back method, which forwards to the host activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * The guard makes a second call fail fast. Clearing the listeners leaves the views with no path
   * back to the fragment.
   */
  @Override
  public void unbind() {
    EditPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Done = null;
    target.progressBar = null;
    target.imageProf = null;
    target.nameProf = null;
    target.imageView = null;
    target.videoLogo = null;
    target.editCaption = null;
    target.taggedCount = null;
    target.viewTags = null;
    target.switchComment = null;
    target.locationName = null;

    doneView.setOnClickListener(null);
    doneView = null;
    tagsView.setOnClickListener(null);
    tagsView = null;
    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
