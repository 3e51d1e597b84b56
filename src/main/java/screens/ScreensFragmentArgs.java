/*
 * Converts the single IxreRenBundle navigation argument between a Bundle and a typed holder, in
 * both directions. fromBundle checks that the value is present and non-null before storing it.
 * toBundle writes it back under the same key, choosing putParcelable or putSerializable from the
 * declared class. A holder built by fromBundle and turned back with toBundle keeps that one key.
 * equals and hashCode compare only this entry.
 */
package screens;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class ScreensFragmentArgs {
  public final HashMap values = new HashMap();

  public ScreensFragmentArgs() {
  }

  public ScreensFragmentArgs(HashMap argumentsMap) {
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScreensFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScreensFragmentArgs __result = new ScreensFragmentArgs();
    if (!NavArgsChecker.hasArgument(ScreensFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    } else {
      IxreRenBundle ixreRenBundle;
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key yields an empty Bundle rather than an error, unlike fromBundle, which would
    // reject such a Bundle.
    if (values.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) values.get("ixreRenBundle");
      // A null value takes the Parcelable branch whatever the class, because casting null always
      // succeeds and putParcelable can store null. Non-null values go by the declared class, so
      // Parcelable wins when both interfaces are implemented.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScreensFragmentArgs that = (ScreensFragmentArgs) object;
    // A missing entry and an explicit null entry both read as null, so this presence check is what
    // keeps them unequal.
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
    // Returns 31 when the entry is null or absent.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScreensFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
