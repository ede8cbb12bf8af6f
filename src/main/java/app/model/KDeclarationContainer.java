package app.model;

/**
 * What declares a property: a class or a file.
 */
public interface KDeclarationContainer {
}
