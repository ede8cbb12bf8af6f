package app.reflect;

import app.NotNullFailure;

import java.util.Arrays;

public class NullChecks {

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
    }

  /**
   * Fail fast instead of waiting for an NPE later
   *
   * @param param to check
   * @param message to add in case of emergency
   * @throws IllegalStateException if the {@code param} is null.
   */
    public static void checkNotNull(Object param, String message) {
      if (param == null) {
        IllegalStateException exception = new IllegalStateException(message + " must not be null");
        trimStackTrace(exception);
        throw exception;
      }
    }

    public static <T extends Throwable> T trimStackTrace(T throwable) {
      return trimStackTraceBefore(throwable, NullChecks.class.getName());
    }

    /**
     * Drops every frame up to and including the last one from class fqName, so the trace starts at
     * the caller. Example: frames [NullChecks, NullChecks, Caller, Main] give a last match at
     * index 1, leaving [Caller, Main]. With no match the whole trace is kept.
     */
    public static <T extends Throwable> T trimStackTraceBefore(
            T throwable,
            String fqName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        int lastIntrinsic = -1;
        for (int index = 0; index < size; index++) {
            if (fqName.equals(stackTrace[index].getClassName())) {
                lastIntrinsic = index;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
        return throwable;
    }

    public static void throwNpe() {
      NotNullFailure npe = new NotNullFailure();
      trimStackTrace(npe);
      throw npe;
    }

    public static void throwParameterNotNull(String name) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Depth 2 is the caller, counted from Thread.getStackTrace at 0 and this method at 1; a
        // wrapper added in between shifts which method the message names.
        StackTraceElement element = stackTrace[2];

        String className = element.getClassName();
        String methodName = element.getMethodName();
        IllegalArgumentException exception = new IllegalArgumentException(
                "Parameter specified as non-null is null: method " +
                        className + "." + methodName + ", " + "parameter " + name);
        trimStackTrace(exception);
        throw exception;
    }

}
