package app.text;

import app.reflect.NullChecks;

public class StringsKt extends StringsBase {

    /**
     * Returns the text after the last delimiter. Bit value 2 of $mask makes the receiver the value
     * for the missing-delimiter case; otherwise the passed value is kept, and a null one throws.
     */
    public static String substringAfterLast(String $this$substringAfterLast, char delimiter, 
        String missingDelimiterValue, int $mask) {
        if (($mask & 2) != 0) { missingDelimiterValue = $this$substringAfterLast; }
        if ($this$substringAfterLast != null) {
            if (missingDelimiterValue != null) {  
                // For an empty receiver the start index is -1, lastIndexOf returns -1, and the
                // empty receiver comes back.
                int index$iv = $this$substringAfterLast.lastIndexOf(delimiter, $this$substringAfterLast.length() - 1);
                String substring;
                if (index$iv == -1) {
                    substring = missingDelimiterValue;
                } else {
                    // A trailing delimiter yields an empty string. Example: "a.b." with '.' gives
                    // "".
                    substring = $this$substringAfterLast.substring(index$iv + 1, $this$substringAfterLast.length());
                    NullChecks.checkNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)"); 
                }
                return substring;
            } else {
                NullChecks.throwParameterNotNull("missingDelimiterValue");
                throw null;
            }
        } else {
            NullChecks.throwParameterNotNull("$this$substringAfterLast");
            throw null;
        }
    }

}
