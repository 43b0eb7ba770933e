/*
 * Binds FilterVideo's videoTrimmer field to the required view R.id.videoTrimmer and clears it on
 * unbind. The lookup fails if the layout lacks that id, and a second unbind throws.
 */
package co.brivedex.synapps.activities.filterVideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public class FilterVideo_ViewBinding implements Unbinder {
  private FilterVideo target;

  public FilterVideo_ViewBinding(FilterVideo target, View source) {
    this.target = target;

    target.videoTrimmer = Utils.findRequiredViewAsType(source, R.id.videoTrimmer, "field 'videoTrimmer'", K4LVideoTrimmer.class);
  }

  @Override
  public void unbind() {
    FilterVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTrimmer = null;
  }
}
