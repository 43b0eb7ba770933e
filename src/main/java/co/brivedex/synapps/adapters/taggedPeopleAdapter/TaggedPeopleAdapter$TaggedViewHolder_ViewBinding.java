/*
 * Binds a tagged-people row holder to its views: the constructor looks up the title text view and
 * the cancel image view in the given row view and stores them on the holder, and unbind sets both
 * fields back to null. Both views are required, so a layout missing either id fails at bind time.
 */
package co.brivedex.synapps.adapters.taggedPeopleAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class TaggedPeopleAdapter$TaggedViewHolder_ViewBinding implements Unbinder {
  private TaggedPeopleAdapter.TaggedViewHolder target;

  public TaggedPeopleAdapter$TaggedViewHolder_ViewBinding(TaggedPeopleAdapter.TaggedViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TaggedPeopleAdapter.TaggedViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call finds it null and throws;
    // each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel = null;
  }
}
