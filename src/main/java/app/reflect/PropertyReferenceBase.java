/*
 * Equality, hashing and text for property references. Each method reads owner, name and descriptor
 * by casting the instance to PropertyReference.
 */
package app.reflect;

import app.model.KCallable;
import app.model.KProperty;

/**
 * Provides abstract implementation of {@link KProperty}.
 */
public abstract class PropertyReferenceBase
    extends CallableRef
    implements KProperty {


  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof PropertyReferenceBase) {
      // Two references are equal when owner, name, descriptor and receiver all match. areEqual
      // lets either receiver be null.
      PropertyReference thatRef = (PropertyReference) other;
      PropertyReference thisRef = (PropertyReference) this;
      return thisRef.owner.equals(thatRef.owner)
          && thisRef.name.equals(thatRef.name)
          && thisRef.descriptor.equals(thatRef.descriptor)
          && NullChecks.areEqual(receiver, thatRef.receiver);
    } else if (other instanceof KProperty) {
      // Any other KProperty is compared against the cached reflected callable, which getReflected
      // sets to this object itself.
      return other.equals(getReflected());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    PropertyReference thisRef = (PropertyReference) this;
    // The receiver is left out of the hash. References that differ only by receiver share a hash
    // but stay unequal.
    return (thisRef.owner.hashCode() * 31 + thisRef.name.hashCode()) * 31 + thisRef.descriptor
        .hashCode();
  }

  @Override
  public String toString() {
    KCallable reflect = getReflected();
    if (reflect != this) {
      return reflect.toString();
    } else {
      PropertyReference thisRef = (PropertyReference) this;
      return "property " + thisRef.name + " (Kotlin reflection is not available)";
    }
  }

}
