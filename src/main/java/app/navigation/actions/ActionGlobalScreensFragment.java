/*
 * Turns one required bundle into the action id and Bundle that a NavController reads through
 * NavDirections. The constructor validates the bundle and stores it in the arguments map.
 * getArguments re-encodes that entry on every call, and equals, hashCode and toString read the
 * same entry.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions for the screens action, carrying one required IxreRenBundle.
 */
public final class ActionGlobalScreensFragment implements NavDirections {
  /**
   * Argument storage keyed by Bundle key. The map is public, so direct edits change the results of
   * every method below.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalScreensFragment(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_screensFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Returns a new Bundle per call. It is empty if the key has been removed from the map.
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The type check looks at the declared class, so all values take the same branch, and a null
      // value is stored with putParcelable.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalScreensFragment that = (ActionGlobalScreensFragment) object;
    // Key presence is checked first, then the values with null-safe equals.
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
    // Passes the bundle's hash, or 0 for null, and the action id, so equal instances pass
    // identical inputs.
    return io.sentry.android.core.a_2.b(
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
        R.id.action_global_screensFragment);
  }

  @Override
  public String toString() {
    return "ActionGlobalScreensFragment(actionId=2131361979){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
