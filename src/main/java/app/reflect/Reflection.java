/*
 * Holds one shared Reflection instance, created once when the class loads.
 */
package app.reflect;

/**
 * Holds the factory that CallableRef.getReflected needs; it is set when this class loads.
 */
public final class Reflection {
    public static final Reflection factory = new Reflection();
}
