/*
 * Reads one required IxreRenBundle from a navigation Bundle and stores it in a map behind a typed
 * getter. fromBundle throws when the argument is reported absent, when it is null, or when the
 * declared class implements neither Parcelable nor Serializable. equals and hashCode compare only
 * that single entry.
 */
package ixreren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wraps the single required ixreRenBundle argument for this destination.
 */
public final class IxreRenFragmentArgs {
  /**
   * Raw map shared by the getter, equals and hashCode. fromBundle leaves it with exactly one key.
   */
  public final HashMap values = new HashMap();

  public IxreRenFragmentArgs() {
  }

  public IxreRenFragmentArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IxreRenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IxreRenFragmentArgs __result = new IxreRenFragmentArgs();
    if (!NavArgsChecker.hasArgument(IxreRenFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    } else {
      IxreRenBundle ixreRenBundle;
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        // Bundle.get returns the stored object untyped. A value of another class fails this cast
        // with ClassCastException before the null check runs.
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (ixreRenBundle == null) {
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("ixreRenBundle", ixreRenBundle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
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
    IxreRenFragmentArgs that = (IxreRenFragmentArgs) object;
    // Compares key presence first, so a map holding an explicit null differs from one with no
    // entry, even though both getters return null.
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
    // Yields 31 for a null entry, otherwise 31 plus the bundle's hash.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OddinFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
