// Stand-in for socialview's SocialEditText (com.hendraanggrian.appcompat:socialview 0.2x, not
// served by any registry): an AppCompatEditText whose #hashtags are marked as they are typed.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class SocialEditText extends AppCompatEditText implements SocialView {

  private final SocialViewHelper helper;

  public SocialEditText(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
  }

  public SocialEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helper = new SocialViewHelper(this, this, false);
  }

  @Override public void setOnHashtagClickListener(@Nullable SocialView.OnClickListener listener) {
    helper.setOnHashtagClickListener(listener);
  }
}
