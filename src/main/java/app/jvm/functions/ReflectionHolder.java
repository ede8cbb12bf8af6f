package app.jvm.functions;

/**
 * Marks a reference whose reflected form can be asked for.
 */
public interface ReflectionHolder {
}
