package app.model;

/**
 * A callable reference: a function or a property.
 */
public interface KCallable {
}
