/*
 * Base for callable references that hold a receiver, set by the default constructor to the shared
 * NoReceiver marker, and cache the reflected callable lazily. getReflected stores the instance
 * itself, cast to PropertyReference, and throws a NullPointerException when Reflection.factory is
 * null.
 */
package app.reflect;

import app.model.KCallable;

import java.io.Serializable;

/**
 * Provides abstract implementation of {@link KCallable}.
 */
public abstract class CallableRef implements KCallable, Serializable {

  public static final Object NO_RECEIVER = CallableRef.NoReceiver.INSTANCE;
  public final Object receiver;
  public transient KCallable reflected;

  public CallableRef() {
    receiver = NO_RECEIVER;
  }

  public static class NoReceiver implements Serializable {
    public static final CallableRef.NoReceiver INSTANCE = new CallableRef.NoReceiver();
  }

  public KCallable getReflected() {
    KCallable result = reflected;
    if (result == null) {
      result = (PropertyReference) this;
      if (Reflection.factory == null) {
        throw null;
      }
      reflected = result;
    }
    return result;
  }
}
