/*
 * Rebuilds one required object argument, confirmPhoneStep2Bundle, from an Android Bundle.
 * fromBundle first asks NavArgsChecker whether the key is present. It then checks that the
 * declared type can be carried in a Bundle, reads the value, rejects null, and stores it under its
 * name in the public map. The getter, equals, hashCode and toString all read that map, not fields.
 * The two constructors skip every check.
 */
package app.args.confirmphone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.ConfirmPhoneStep2Bundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class ConfirmPhoneStep2FragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ConfirmPhoneStep2FragmentArgs(HashMap argumentsMap) {
    // Copies the given entries, so later changes to the caller's map do not reach this one; the
    // stored objects themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  public ConfirmPhoneStep2FragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmPhoneStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmPhoneStep2FragmentArgs __args = new ConfirmPhoneStep2FragmentArgs();
    if (NavArgsChecker.hasArgument(ConfirmPhoneStep2FragmentArgs.class, bundle, "confirmPhoneStep2Bundle")) {
      ConfirmPhoneStep2Bundle confirmPhoneStep2Bundle;
      // The test looks at the declared class, not the stored value, so it gives the same answer on
      // every call. It throws UnsupportedOperationException only if the class implements neither
      // interface.
      if (Parcelable.class.isAssignableFrom(ConfirmPhoneStep2Bundle.class) || Serializable.class.isAssignableFrom(ConfirmPhoneStep2Bundle.class)) {
        // bundle.get returns Object, so a value of another type under this key fails here with
        // ClassCastException.
        confirmPhoneStep2Bundle = (ConfirmPhoneStep2Bundle) bundle.get("confirmPhoneStep2Bundle");
      } else {
        throw new UnsupportedOperationException(ConfirmPhoneStep2Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is refused, so the getter on a fromBundle instance
      // never returns null.
      if (confirmPhoneStep2Bundle == null) {
        throw new IllegalArgumentException("Argument \"confirmPhoneStep2Bundle\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("confirmPhoneStep2Bundle", confirmPhoneStep2Bundle);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmPhoneStep2Bundle\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @NonNull
  public ConfirmPhoneStep2Bundle getConfirmPhoneStep2Bundle() {
    return (ConfirmPhoneStep2Bundle) arguments.get("confirmPhoneStep2Bundle");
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
    ConfirmPhoneStep2FragmentArgs that = (ConfirmPhoneStep2FragmentArgs) object;
    // Key presence is compared before values, so an instance that holds the key never equals one
    // that lacks it.
    if (arguments.containsKey("confirmPhoneStep2Bundle") != that.arguments.containsKey("confirmPhoneStep2Bundle")) {
      return false;
    }
    if (getConfirmPhoneStep2Bundle() != null ? !getConfirmPhoneStep2Bundle().equals(that.getConfirmPhoneStep2Bundle()) : that.getConfirmPhoneStep2Bundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A present value gives 31 plus its hashCode; an absent one counts as 0, giving 31.
    result = 31 * result + (getConfirmPhoneStep2Bundle() != null ? getConfirmPhoneStep2Bundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmPhoneStep2FragmentArgs{"
        + "confirmPhoneStep2Bundle=" + getConfirmPhoneStep2Bundle()
        + "}";
  }
}
