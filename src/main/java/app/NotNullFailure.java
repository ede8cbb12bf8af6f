package app;

/**
 * Thrown by NullChecks.throwNpe where a value that must not be null is null.
 */
public class NotNullFailure extends NullPointerException {
}
