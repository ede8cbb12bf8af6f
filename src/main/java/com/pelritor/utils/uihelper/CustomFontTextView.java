/*
 * Text view that loads a typeface from the assets folder font/ and applies it while keeping the
 * current typeface's style. The file name is the first attribute of the custom styleable with .ttf
 * appended. A null context or attribute set throws IllegalArgumentException, but only after the
 * superclass constructor has already run.
 */
package com.pelritor.utils.uihelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import app.reflect.NullChecks;

import removal.core.Styleables;

public final class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
	
        if (context == null) {
            NullChecks.throwParameterNotNull("context");
            throw null;
        } else if (attributeSet == null) {
            NullChecks.throwParameterNotNull("attributeSet");
            throw null;
        } else {
            Typeface typeface = null;
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.CustomFontTextView);
            // If the attribute is absent, getString returns null and StringBuilder appends the
            // text null, giving null.ttf. Loading that file then fails and is only logged.
            String fontName = typedArray.getString(0);
            attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            StringBuilder sb = (new StringBuilder()).append(fontName).append(".ttf");
            String fontFile = sb.toString();
            NullChecks.checkNotNull(fontFile, "sb.toString()");

            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontFile);
            } catch (Exception ex) {
                Log.e("failed", ex.getMessage());
            }

            if (typeface != null) {
                Typeface currentTypeface = this.getTypeface();
                NullChecks.checkNotNull(currentTypeface, "typeface");
                // The new typeface takes the style of the one already set, so bold or italic from
                // textStyle, applied by the superclass, carries over.
                this.setTypeface(typeface, currentTypeface.getStyle());
            }
            // recycle hands the TypedArray back for reuse, so it must not be read after this line.
            typedArray.recycle();

        }
    }
}
