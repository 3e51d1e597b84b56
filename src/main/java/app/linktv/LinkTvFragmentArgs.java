/*
 * Builds the arguments for one screen from a Bundle and reads them back. fromBundle checks that
 * ixreRenBundle is present, that its class can be stored in a Bundle, and that the value is not
 * null, and only then returns. The getter, equals, hashCode and toString all read the same values
 * map.
 */
package app.linktv;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view over navigation arguments. The one value is stored in values under
 * "ixreRenBundle".
 */
public final class LinkTvFragmentArgs {
  /**
   * Filled either by fromBundle or by copying a caller's map, whose entries are not checked.
   */
  public final HashMap values = new HashMap();

  public LinkTvFragmentArgs() {
  }

  public LinkTvFragmentArgs(HashMap map) {
    values.putAll(map);
  }

  @NonNull
  public static LinkTvFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkTvFragmentArgs __result = new LinkTvFragmentArgs();
    if (!NavArgsChecker.hasArgument(LinkTvFragmentArgs.class, bundle, "ixreRenBundle")) {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    } else {
      // Depends only on the declared class, never on the value, so for a given build it either
      // always passes or always throws.
      if (!Parcelable.class.isAssignableFrom(IxreRenBundle.class) && !Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        // A value of another type stored under this key fails this cast with ClassCastException
        // instead of reaching the null check.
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
    // Returns null when values has no such key, as after the no-argument constructor.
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
    LinkTvFragmentArgs that = (LinkTvFragmentArgs) object;
    // Key presence is compared before values, so an empty map and a map holding the key with null
    // are unequal even though both getters return null.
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
    // With no bundle the result is 31; with a bundle whose hash is h it is 31 + h.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LinkTvFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
