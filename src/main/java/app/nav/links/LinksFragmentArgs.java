/*
 * Checks a navigation Bundle for one required IxreRenBundle and stores it in a raw map, which a
 * casting getter reads back. Instances come from fromBundle or from the empty constructor; with
 * the empty constructor the map stays empty and the getter returns null until an entry is put in
 * directly.
 */
package app.nav.links;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

public final class LinksFragmentArgs {
  /**
   * Public and mutable, and the getter casts whatever ends up under "ixreRenBundle".
   */
  public final HashMap arguments = new HashMap();

  public LinksFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LinksFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinksFragmentArgs __result = new LinksFragmentArgs();
    // The three checks below run in order, and the first failure throws before anything is stored.
    if (!NavArgsChecker.hasArgument(LinksFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
      throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    } 
    // A value of another type under this key throws ClassCastException on the cast.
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
    LinksFragmentArgs that = (LinksFragmentArgs) object;
    // Key presence is compared first because the getter returns null both for a missing key and
    // for one mapped to null.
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
    // With a null or absent value the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LinksFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
