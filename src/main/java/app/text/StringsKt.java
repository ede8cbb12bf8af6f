package app.text;

import app.reflect.NullChecks;

public class StringsKt extends StringsBase {

    /**
     * Returns the text after the last delimiter. Bit value 2 of mask makes text the value
     * for the missing-delimiter case; otherwise the passed value is kept, and a null one throws.
     */
    public static String substringAfterLast(String text, char delimiter, 
        String missingDelimiterValue, int mask) {
        if ((mask & 2) != 0) { missingDelimiterValue = text; }
        if (text != null) {
            if (missingDelimiterValue != null) {  
                // For an empty receiver the start index is -1, lastIndexOf returns -1, and the
                // empty receiver comes back.
                int index = text.lastIndexOf(delimiter, text.length() - 1);
                String substring;
                if (index == -1) {
                    substring = missingDelimiterValue;
                } else {
                    // A trailing delimiter yields an empty string. Example: "a.b." with '.' gives
                    // "".
                    substring = text.substring(index + 1, text.length());
                    NullChecks.checkNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)"); 
                }
                return substring;
            } else {
                NullChecks.throwParameterNotNull("missingDelimiterValue");
                throw null;
            }
        } else {
            NullChecks.throwParameterNotNull("text");
            throw null;
        }
    }

}
