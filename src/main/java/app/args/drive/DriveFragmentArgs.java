/*
 * Checks, in a fixed order, that the key is present, that the declared type is Parcelable or
 * Serializable, and that the value is non-null, and only then stores it. Any failed step throws
 * and no instance is returned. The map-taking constructor bypasses all three checks.
 */
package app.args.drive;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds a single argument, ixreRenBundle, which is required and non-null. It is stored under
 * its name in a string-keyed map that the getter, equals, hashCode and toString all read.
 */
public final class DriveFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public DriveFragmentArgs(HashMap argumentsMap) {
    // Copies entries from the caller's map, so later puts there are not seen; the values are not
    // copied and stay shared.
    this.arguments.putAll(argumentsMap);
  }

  public DriveFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriveFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriveFragmentArgs __args = new DriveFragmentArgs();
    if (NavArgsChecker.hasArgument(DriveFragmentArgs.class, bundle, "ixreRenBundle")) {
      IxreRenBundle ixreRenBundle;
      // Depends only on the declared class, so for a given build it either always passes or always
      // throws.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        // The raw Object is cast, so a value of another type stored under this key throws
        // ClassCastException here.
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Presence alone is not enough, because a key mapped to null is also rejected.
      if (ixreRenBundle == null) {
        throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("ixreRenBundle", ixreRenBundle);
    } else {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // Returns null when the map lacks the key, which only happens for instances built through a
    // constructor.
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DriveFragmentArgs that = (DriveFragmentArgs) object;
    // Two instances are unequal as soon as only one holds the key, before the values are compared.
    if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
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
    // An absent value counts as 0, so the result is 31 then, otherwise 31 plus the value's
    // hashCode.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriveFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
