/*
 * Re-exports the custom font text view's styleable attribute array from R.
 */
package removal.core;

import com.app.removal.R;

/**
 * The styleables of the app's own views, handed on from R.
 */
public final class Styleables {
    public static final int[] CustomFontTextView = R.styleable.CustomFontTextView;
}
