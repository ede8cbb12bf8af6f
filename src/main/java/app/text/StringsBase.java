package app.text;

/**
 * Base of StringsKt.
 */
public class StringsBase {
}
