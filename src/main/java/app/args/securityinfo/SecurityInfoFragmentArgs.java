/*
 * Reads a screen's single object argument out of an Android Bundle. Presence is asked of
 * NavArgsChecker, then the declared type is checked for Parcelable or Serializable, then null is
 * refused, and only then is the value put into the map. Any failing step throws before an instance
 * is returned. The other constructors do no checks.
 */
package app.args.securityinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wraps a single required ixreRenBundle argument. fromBundle either returns an instance holding
 * a non-null value or throws.
 */
public final class SecurityInfoFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SecurityInfoFragmentArgs(HashMap argumentsMap) {
    // Copies the caller's entries into this map, so later changes there are not seen; the values
    // are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  public SecurityInfoFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SecurityInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SecurityInfoFragmentArgs __args = new SecurityInfoFragmentArgs();
    if (NavArgsChecker.hasArgument(SecurityInfoFragmentArgs.class, bundle, "ixreRenBundle")) {
      IxreRenBundle ixreRenBundle;
      // The check is on the declared class, so its outcome is fixed for every call rather than
      // depending on the stored value.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        // bundle.get returns Object, and a value of any other type under this key throws
        // ClassCastException at this cast.
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that maps to null is rejected just like a missing key, only with a different
      // message.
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
    // Returns null only if the map lacks the key, which fromBundle never leaves it doing.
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
    SecurityInfoFragmentArgs that = (SecurityInfoFragmentArgs) object;
    // An instance holding the key is never equal to one without it, whatever the values are.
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
    // An absent value counts as 0, giving 31; otherwise the result is 31 plus the value's
    // hashCode.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SecurityInfoFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
