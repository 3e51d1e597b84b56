/*
 * Builds and reads the single ixreRenBundle argument for a screen from a Bundle. fromBundle
 * validates presence, storable type and a non-null value in that order before filling the values
 * map, which the getter, equals, hashCode and toString all read.
 */
package app.quaneza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class ZalriTixFragmentArgs {
  /**
   * Holds only the ixreRenBundle key when filled by fromBundle; the map constructor copies
   * whatever entries it is given.
   */
  public final HashMap values = new HashMap();

  public ZalriTixFragmentArgs() {
  }

  public ZalriTixFragmentArgs(HashMap map) {
    values.putAll(map);
  }

  /**
   * Throws IllegalArgumentException when ixreRenBundle is absent or null. It never returns a
   * partly filled result.
   */
  @NonNull
  public static ZalriTixFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZalriTixFragmentArgs __result = new ZalriTixFragmentArgs();
    if (!NavArgsChecker.hasArgument(ZalriTixFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    } else {
      // Decided by the declared class alone, not by the value passed, so the outcome is the same
      // on every call.
      if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        // bundle.get returns Object; a differently typed value under this key throws
        // ClassCastException here instead of the IllegalArgumentException below.
        IxreRenBundle ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
        if (ixreRenBundle == null) {
          throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        } else {
          __result.values.put("ixreRenBundle", ixreRenBundle);
          return __result;
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // Gives null when values has no such key, as with the no-argument constructor.
    return (IxreRenBundle) values.get("ixreRenBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ZalriTixFragmentArgs that = (ZalriTixFragmentArgs) object;
    // Presence is checked before value, so a stored null and a missing key compare unequal.
    if (values.containsKey("ixreRenBundle") != that.values.containsKey("ixreRenBundle")) {
      return false;
    }
    if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equal bundles give 31 plus their hash; a null or missing bundle gives 31.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ZalriTixFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
