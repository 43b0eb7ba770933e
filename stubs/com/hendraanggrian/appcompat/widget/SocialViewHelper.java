// Part of the socialview stand-in (com.hendraanggrian.appcompat:socialview 0.2x, not served by any
// registry): keeps the #hashtag spans of a TextView in step with its text and sends their clicks
// to the OnClickListener.
package com.hendraanggrian.appcompat.widget;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SocialViewHelper implements TextWatcher {

  /**
   * Only hashtags get spans in this stub; the real socialview also finds mentions and hyperlinks.
   */
  private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

  private final TextView view;
  private final SocialView socialView;
  private final boolean clickableByTouch;
  private SocialView.OnClickListener hashtagListener;

  SocialViewHelper(TextView view, SocialView socialView, boolean clickableByTouch) {
    this.view = view;
    this.socialView = socialView;
    this.clickableByTouch = clickableByTouch;
    view.addTextChangedListener(this);
    CharSequence text = view.getText();
    if (text instanceof Spannable) applySpans((Spannable) text);
    else if (text != null && text.length() > 0) view.setText(text);
  }

  /** A TextView takes touches on its hashtags (LinkMovementMethod) once it has a listener. */
  void setOnHashtagClickListener(SocialView.OnClickListener listener) {
    hashtagListener = listener;
    if (clickableByTouch && listener != null
        && !(view.getMovementMethod() instanceof LinkMovementMethod)) {
      view.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    applySpans(s);
  }

  private void applySpans(Spannable text) {
    for (HashtagSpan span : text.getSpans(0, text.length(), HashtagSpan.class)) {
      text.removeSpan(span);
    }
    Matcher m = HASHTAG.matcher(text);
    while (m.find()) {
      text.setSpan(new HashtagSpan(m.group(1)), m.start(), m.end(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  private final class HashtagSpan extends ClickableSpan {

    private final String tag;

    HashtagSpan(String tag) {
      this.tag = tag;
    }

    @Override public void onClick(@NonNull View widget) {
      if (hashtagListener != null) hashtagListener.onClick(socialView, tag);
    }

    @Override public void updateDrawState(@NonNull TextPaint ds) {
      ds.setColor(view.getLinkTextColors() != null
          ? view.getLinkTextColors().getDefaultColor() : ds.linkColor);
      ds.setUnderlineText(false);
    }
  }
}
