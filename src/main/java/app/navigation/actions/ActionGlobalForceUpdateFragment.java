/*
 * Describes a navigation to one fixed destination id with at most one argument, ixreRenBundle,
 * held in the public arguments map. Navigation code reads getActionId() and getArguments(), while
 * the getter, equals, hashCode and toString read the same map, so whatever a caller puts under
 * that key is what each of them sees.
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
 * Action with one optional argument. No constructor sets it, so ixreRenBundle is present only
 * if a caller puts it into the public map.
 */
public final class ActionGlobalForceUpdateFragment implements NavDirections {
  /**
   * Raw map: a value of another type stored under ixreRenBundle is accepted by put but fails the
   * cast in the getter and in getArguments() with ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The declared type picks the branch, not the value. A null value always takes the
      // Parcelable path, where casting null gives null.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even with no key in the map, the Bundle gets an ixreRenBundle entry holding null, so the
      // receiver finds the key either way.
      __result.putSerializable("ixreRenBundle", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_forceUpdateFragment;
  }

  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalForceUpdateFragment that = (ActionGlobalForceUpdateFragment) object;
    // A key mapped to null and an absent key both make the getter return null, so only this
    // presence check tells them apart.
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
    // Equal actions share a class, so the getActionId() value passed here is the same for both.
    return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0,
        31, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionGlobalForceUpdateFragment(actionId=2131361914){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
