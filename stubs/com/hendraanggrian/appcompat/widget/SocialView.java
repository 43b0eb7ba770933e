// Stand-in for socialview's SocialView (com.hendraanggrian.appcompat:socialview 0.2x, not served
// by any registry): a text view whose #hashtags are found in its text and can be clicked.
package com.hendraanggrian.appcompat.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SocialView {

  /** Called with the clicked hashtag, without its '#'. */
  interface OnClickListener {
    void onClick(@NonNull SocialView view, @NonNull CharSequence text);
  }

  void setOnHashtagClickListener(@Nullable OnClickListener listener);
}
