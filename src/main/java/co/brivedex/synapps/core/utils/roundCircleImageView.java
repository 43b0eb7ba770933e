/*
 * CircleImageView subclass that always measures square, using the width spec for both dimensions
 * so that the height follows the width the parent allows.
 */
package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

public class roundCircleImageView extends CircleImageView {

    /**
     * The three constructors pass straight through to the library view, covering creation from
     * code and from XML with or without a default style.
     */
    public roundCircleImageView(Context context) {
        super(context);
    }

    public roundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public roundCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions to keep the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }



}
