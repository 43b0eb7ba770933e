// Stand-in for socialview's SocialTextView (com.hendraanggrian.appcompat:socialview 0.2x, not
// served by any registry): an AppCompatTextView whose #hashtags are coloured and clickable.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SocialTextView extends AppCompatTextView implements SocialView {

  private final SocialViewHelper helper;

  public SocialTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public SocialTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new SocialViewHelper(this, this, true);
  }

  @Override public void setOnHashtagClickListener(@Nullable SocialView.OnClickListener listener) {
    helper.setOnHashtagClickListener(listener);
  }
}
