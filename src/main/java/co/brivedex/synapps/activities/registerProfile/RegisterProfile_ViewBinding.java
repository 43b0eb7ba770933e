/*
 * Connects a RegisterProfile screen to its layout. The constructor looks up each required view by
 * id, casts it into the matching target field, and routes clicks and breeds text edits to the
 * target's handler methods. Click handlers use DebouncingOnClickListener, which collapses rapid
 * repeat taps. Views that carry a listener are also kept in this object's own fields so unbind()
 * can detach them. unbind() may run once: it nulls the target's view fields and removes each
 * listener, and a second call throws IllegalStateException.
 */
package co.brivedex.synapps.activities.registerProfile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class RegisterProfile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind is detected.
   */
  private RegisterProfile target;

  private View breedsView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher breedsTextWatcher;

  /**
   * This and the following View fields hold each listened-to view only so unbind() can clear its
   * listener. PetType, Skip and Back have no field on the target, so these are the only references
   * to them.
   */
  private View profileFemaleView;

  private View profileMaleView;

  private View sterilizedProfileView;

  private View birthDayView;

  private View submitView;

  private View retryView;

  private View petTypeView;

  private View skipView;

  private View backView;

  /**
   * findRequiredView throws if an id is missing from source, with the description string in its
   * message. A layout that loses one of these views therefore fails at bind time, not at first
   * use.
   */
  public RegisterProfile_ViewBinding(RegisterProfile target, View source) {
    this.target = target;

    target.firstProgressBar = Utils.findRequiredViewAsType(source, R.id.firstProgressBar, "field 'firstProgressBar'", ProgressBar.class);
    target.registerView = Utils.findRequiredViewAsType(source, R.id.registerView, "field 'registerView'", ConstraintLayout.class);
    target.PetTypeText = Utils.findRequiredViewAsType(source, R.id.PetTypeText, "field 'PetTypeText'", AppCompatTextView.class);
    // Reused for each view that also gets a listener; each lookup is saved in its own field before
    // the variable is overwritten.
    View view;
    // The description names both the field and the handler; it is used only in the error message
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.Breeds, "field 'editBreeds' and method 'breedsChange'");
    // castView checks that the found view really is an AppCompatAutoCompleteTextView before
    // assigning it.
    target.editBreeds = Utils.castView(view, R.id.Breeds, "field 'editBreeds'", AppCompatAutoCompleteTextView.class);
    breedsView = view;
    // Only onTextChanged forwards. breedsChange gets the whole current text on each edit; for
    // example, typing "lab" calls it three times, with "l", "la" and "lab".
    breedsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.breedsChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(breedsTextWatcher);
    view = Utils.findRequiredView(source, R.id.ProfileFemale, "field 'ProfileFemale' and method 'PickFemale'");
    target.ProfileFemale = Utils.castView(view, R.id.ProfileFemale, "field 'ProfileFemale'", LinearLayout.class);
    profileFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickFemale();
      }
    });
    // Icon and text views are bound as plain fields with no listener, so unbind() only nulls them.
    target.FemaleIcon = Utils.findRequiredViewAsType(source, R.id.FemaleIcon, "field 'FemaleIcon'", AppCompatImageView.class);
    target.FemaleText = Utils.findRequiredViewAsType(source, R.id.FemaleText, "field 'FemaleText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ProfileMale, "field 'ProfileMale' and method 'PickMale'");
    target.ProfileMale = Utils.castView(view, R.id.ProfileMale, "field 'ProfileMale'", LinearLayout.class);
    profileMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickMale();
      }
    });
    target.MaleIcon = Utils.findRequiredViewAsType(source, R.id.MaleIcon, "field 'MaleIcon'", AppCompatImageView.class);
    target.MaleText = Utils.findRequiredViewAsType(source, R.id.MaleText, "field 'MaleText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.SterilizedProfile, "field 'SterilizedProfile' and method 'PickSterilized'");
    // Bound as an AppCompatButton, unlike the two gender choices, which are LinearLayouts.
    target.SterilizedProfile = Utils.castView(view, R.id.SterilizedProfile, "field 'SterilizedProfile'", AppCompatButton.class);
    sterilizedProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickSterilized();
      }
    });
    target.SterilizedText = Utils.findRequiredViewAsType(source, R.id.SterilizedText, "field 'SterilizedText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.BirthDay, "field 'BirthDay' and method 'PickBirthDate'");
    target.BirthDay = Utils.castView(view, R.id.BirthDay, "field 'BirthDay'", AppCompatButton.class);
    birthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickBirthDate();
      }
    });
    target.BirthDayText = Utils.findRequiredViewAsType(source, R.id.BirthDayText, "field 'BirthDayText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'Submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'Retry'");
    // An image view that still takes clicks; taps call the target's Retry.
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", AppCompatImageView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Retry();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Bound for its click handler only; no target field receives it, which is why the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.PetType, "method 'PickPetType'");
    petTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PickPetType();
      }
    });
    view = Utils.findRequiredView(source, R.id.Skip, "method 'Skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Skip();
      }
    });
    // Calls the target's onBackPressed directly when the back view is tapped.
    view = Utils.findRequiredView(source, R.id.Back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  /**
   * The target reference is cleared first, so a second call fails fast. View fields are nulled
   * next, and then listeners are removed from the views this binding kept.
   */
  @Override
  public void unbind() {
    RegisterProfile target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.firstProgressBar = null;
    target.registerView = null;
    target.PetTypeText = null;
    target.editBreeds = null;
    target.ProfileFemale = null;
    target.FemaleIcon = null;
    target.FemaleText = null;
    target.ProfileMale = null;
    target.MaleIcon = null;
    target.MaleText = null;
    target.SterilizedProfile = null;
    target.SterilizedText = null;
    target.BirthDay = null;
    target.BirthDayText = null;
    target.submit = null;
    target.retry = null;
    target.progressBar = null;

    ((TextView) breedsView).removeTextChangedListener(breedsTextWatcher);
    breedsTextWatcher = null;
    breedsView = null;
    // Clearing each listener drops the reference from the view back to the target, so the target
    // can be released even if a view outlives it.
    profileFemaleView.setOnClickListener(null);
    profileFemaleView = null;
    profileMaleView.setOnClickListener(null);
    profileMaleView = null;
    sterilizedProfileView.setOnClickListener(null);
    sterilizedProfileView = null;
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    petTypeView.setOnClickListener(null);
    petTypeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
