/*
 * Turns a navigation Bundle into a typed holder for one required, non-null "rePrepareBundle"
 * argument of type RePrepareFragmentBundle, kept in the values map. fromBundle checks and stores
 * it, and getRePrepareBundle reads it back. Equality, hash and text go through that getter, so two
 * holders compare by the argument's own equals.
 */
package nav.reprepare;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.RePrepareFragmentBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

public final class RePrepareFragmentArgs {
  public final HashMap values;

  public RePrepareFragmentArgs() {
    this.values = new HashMap();
  }

  /**
   * Copies entries without any check, so the key may be missing or hold any value.
   */
  public RePrepareFragmentArgs(HashMap map) {
    this.values = new HashMap();
    this.values.putAll(map);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RePrepareFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RePrepareFragmentArgs __result = new RePrepareFragmentArgs();
    // Three outcomes follow: absence throws IllegalArgumentException, a present null throws one
    // too, and a present non-null value is stored.
    if (NavArgsChecker.hasArgument(RePrepareFragmentArgs.class, bundle, "rePrepareBundle")) {
      // Checks the declared class before reading; it does not inspect the stored value.
      if (!Parcelable.class.isAssignableFrom(RePrepareFragmentBundle.class) && !Serializable.class.isAssignableFrom(RePrepareFragmentBundle.class)) {
        throw new UnsupportedOperationException(RePrepareFragmentBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type fails this cast with ClassCastException.
      RePrepareFragmentBundle rePrepareBundle = (RePrepareFragmentBundle) bundle.get("rePrepareBundle");
      if (rePrepareBundle == null) {
        throw new IllegalArgumentException("Argument \"rePrepareBundle\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("rePrepareBundle", rePrepareBundle);
    } else {
      throw new IllegalArgumentException("Required argument \"rePrepareBundle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"WeakerAccess", "unchecked"})
  @NonNull
  public final RePrepareFragmentBundle getRePrepareBundle() {
    // Returns whatever the map holds under the key, or null when it is absent, as after the no-arg
    // constructor.
    return (RePrepareFragmentBundle) values.get("rePrepareBundle");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RePrepareFragmentArgs that = (RePrepareFragmentArgs) object;
    // Key presence is compared first, so a holder mapping the key to null differs from one without
    // it, though both getters return null.
    if (values.containsKey("rePrepareBundle") != that.values.containsKey("rePrepareBundle")) {
      return false;
    }
    if (getRePrepareBundle() != null ? !getRePrepareBundle().equals(that.getRePrepareBundle()) : that.getRePrepareBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: a null value gives 31 * 1 + 0 = 31.
    result = 31 * result + (getRePrepareBundle() != null ? getRePrepareBundle().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RePrepareFragmentArgs{"
        + "rePrepareBundle=" + getRePrepareBundle()
        + "}";
  }
}
