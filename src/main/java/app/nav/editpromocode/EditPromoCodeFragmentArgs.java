/*
 * Reads the single IxreRenBundle argument out of a navigation Bundle, checks it, and stores it in
 * a raw map that the getter, equals, hashCode and toString all read from. The getter's @NonNull
 * holds only for instances built by fromBundle; the map constructor and direct writes to the
 * public map skip every check.
 */
package app.nav.editpromocode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view of this screen's navigation arguments in a raw map. Once fromBundle returns,
 * ixreRenBundle is always present and non-null.
 */
public final class EditPromoCodeFragmentArgs {
  public final HashMap arguments = new HashMap();

  public EditPromoCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditPromoCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditPromoCodeFragmentArgs __result = new EditPromoCodeFragmentArgs();
    // Fails fast with IllegalArgumentException when NavArgsChecker reports the key absent, before
    // any cast is tried.
    if (!NavArgsChecker.hasArgument(EditPromoCodeFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    // This depends only on the fixed class, so it throws UnsupportedOperationException only if
    // IxreRenBundle implements neither interface.
    if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
      throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } 
    // A stored value of another type throws ClassCastException here.
    IxreRenBundle ixreRenBundle = (IxreRenBundle)bundle.get("ixreRenBundle");
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("ixreRenBundle", ixreRenBundle);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditPromoCodeFragmentArgs that = (EditPromoCodeFragmentArgs) object;
    // This separates an absent key from a key mapped to null, since the getter returns null for
    // both.
    if (arguments.containsKey("ixreRenBundle") != that.arguments.containsKey("ixreRenBundle")) {
      return false;
    }
    if (getIxreRenBundle() != null ? !getIxreRenBundle().equals(that.getIxreRenBundle()) : that.getIxreRenBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // The hash is 31 * 1 plus the value's hash, so a null value gives 31.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EditPromoCodeFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }

  /**
   * Copies entries as given, with no key, type or null checks.
   */
  public EditPromoCodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
