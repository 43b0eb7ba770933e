/*
 * ButterKnife view binding for BaseViewHolder. The constructor looks up each view field by id in
 * the inflated item view and stores it on the holder. unbind sets them all back to null. Subclass
 * bindings call this constructor first and chain to this unbind last, so the base fields are
 * filled before their own fields and cleared after them.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.SquareFrameLayout;

import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private BaseViewHolder target;

  public BaseViewHolder_ViewBinding(BaseViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the quoted field in that error.
    target.imageProf = Utils.findRequiredViewAsType(source, R.id.imageProf, "field 'imageProf'", CircleImageView.class);
    target.nameProf = Utils.findRequiredViewAsType(source, R.id.nameProf, "field 'nameProf'", AppCompatTextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", AppCompatTextView.class);
    target.squareFrameLayout = Utils.findRequiredViewAsType(source, R.id.squareFrameLayout, "field 'squareFrameLayout'", SquareFrameLayout.class);
    target.likesNumber = Utils.findRequiredViewAsType(source, R.id.likesNumber, "field 'likesNumber'", AppCompatTextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", SocialTextView.class);
    target.BgLike = Utils.findRequiredView(source, R.id.BgLike, "field 'BgLike'");
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", AppCompatImageView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", AppCompatImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", AppCompatImageView.class);
    target.bookMarkButton = Utils.findRequiredViewAsType(source, R.id.bookMarkButton, "field 'bookMarkButton'", AppCompatImageView.class);
    // This is the only optional lookup, so a layout without promote still binds and leaves the
    // field null.
    target.promote = Utils.findOptionalViewAsType(source, R.id.promote, "field 'promote'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BaseViewHolder target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later unbind call hits the check
    // above.
    this.target = null;

    target.imageProf = null;
    target.nameProf = null;
    target.locationName = null;
    target.squareFrameLayout = null;
    target.likesNumber = null;
    target.titleName = null;
    target.description = null;
    target.BgLike = null;
    target.ivLike = null;
    target.likeButton = null;
    target.shareButton = null;
    target.bookMarkButton = null;
    target.promote = null;
  }
}
