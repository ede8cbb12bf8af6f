/*
 * Property reference identified by its owner container, name and descriptor string.
 * PropertyReferenceBase casts to this class and reads these three final fields for equality,
 * hashing and text.
 */
package app.reflect;

import app.jvm.functions.ReflectionHolder;
import app.model.KDeclarationContainer;
import app.model.KProperty;

public class PropertyReference
    extends PropertyReferenceBase
    implements KProperty, ReflectionHolder {

  public final KDeclarationContainer owner;
  public final String name;
  public final String descriptor;

  public PropertyReference(KDeclarationContainer owner,
      String name,
      String descriptor) {
    this.owner = owner;
    this.name = name;
    this.descriptor = descriptor;
  }

}
