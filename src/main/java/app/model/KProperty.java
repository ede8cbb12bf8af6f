package app.model;

/**
 * A property reference.
 */
public interface KProperty extends KCallable {
}
