package co.brivedex.synapps.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import co.brivedex.synapps.base.ActivityLauncher;

/**
 * Builds the styled texts of rows and dialogs: a bold name in front of a plain text, and the
 * terms sentence whose terms part opens the rules screen.
 */
public class TextFormatter {

    /**
     * boldPart in bold, followed by text as it is. A null text adds nothing.
     */
    public static CharSequence styledText(String boldPart, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (boldPart != null) {
            builder.append(boldPart);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text != null)
            builder.append(text);
        return builder;
    }

    /**
     * A post caption under its author's name: the name (with its trailing space) in bold, then the
     * caption.
     */
    public static CharSequence formatCaption(String username, String caption) {
        return styledText(username, caption);
    }

    /**
     * "agree terms": a tap on the terms part opens the rules screen. The TextView needs a
     * LinkMovementMethod for the tap to arrive.
     */
    public static CharSequence buildTermsText(final Context context, String agree, String terms) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(agree).append(" ");
        int start = builder.length();
        builder.append(terms);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (context instanceof Activity)
                    ActivityLauncher.launchRules((Activity) context);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
