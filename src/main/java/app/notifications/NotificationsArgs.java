/*
 * Rebuilds the required ixreRenBundle argument from an Android Bundle and throws instead of
 * returning a partial object when the key is missing, the type cannot be carried, or the value is
 * null. The getter, equals, hashCode and toString all read that single map entry. Code that writes
 * to values directly therefore changes what all of them see.
 */
package app.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.NavArgsChecker;

/**
 * Arguments are held in the values map under the key ixreRenBundle.
 */
public final class NotificationsArgs {
  public final HashMap values = new HashMap();

  public NotificationsArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationsArgs fromBundle(@NonNull Bundle bundle) {
    NotificationsArgs __result = new NotificationsArgs();
    // Presence is checked before any read, and a missing key has no fallback default, so this path
    // ends in the IllegalArgumentException below.
    if (NavArgsChecker.hasArgument(NotificationsArgs.class, bundle, "ixreRenBundle")) {
      // The else branch runs only if IxreRenBundle is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        IxreRenBundle ixreRenBundle;
        // Bundle.get returns a plain Object, so the cast throws ClassCastException if another type
        // is stored under this key.
        ixreRenBundle = (IxreRenBundle) bundle.get("ixreRenBundle");
        if (ixreRenBundle == null) {
          throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("ixreRenBundle", ixreRenBundle);
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) values.get("ixreRenBundle");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    NotificationsArgs that = (NotificationsArgs) object;
    // Two instances whose getters both return null still differ if only one of them has the key in
    // its map.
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
    // The result is 31 * 1 plus the bundle's hash, or 31 when the bundle is null.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationsFragmentArgs{"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }

  /**
   * putAll gives values its own set of mappings while sharing the mapped objects with the caller.
   */
  public NotificationsArgs(HashMap map) {
    values.putAll(map);
  }
}
