/*
 * Builds arguments for the action_global_liveFragment action with two optional values, an int
 * sportId and an IxreRenBundle, neither set by the constructor. getArguments always writes both
 * keys, filling in -1 and null for absent ones, while the getters, equals and hashCode read the
 * same public map.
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

public final class ActionGlobalLiveFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; values reach it only if outside code puts them into arguments.
   */
  public ActionGlobalLiveFragment() {
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sportId")) {
      // The stored value must be an Integer: the cast unboxes it, so a Long throws
      // ClassCastException and a null throws NullPointerException.
      int sportId = (int) arguments.get("sportId");
      __result.putInt("sportId", sportId);
    } else {
      // Same -1 default as getSportId, so the Bundle and the getter agree when the key is absent.
      __result.putInt("sportId", -1);
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writes the key mapped to null rather than omitting it, so the resulting Bundle always
      // contains both keys.
      __result.putSerializable("ixreRenBundle", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_liveFragment;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    if (!arguments.containsKey("sportId")) {
      return -1;
    }
    return (int) arguments.get("sportId");
  }

  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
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
    ActionGlobalLiveFragment that = (ActionGlobalLiveFragment) object;
    // An absent sportId and an explicit -1 both read back as -1, so presence is compared before
    // the value.
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    // Needed because an absent key and a key mapped to null both read back as null from
    // getIxreRenBundle.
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
    // With no sportId set, 31 + (-1) = 30, and the next steps give 31 * (930 + h) + a, or 28830 +
    // 31h + a, for bundle hash h and action id a.
    result = 31 * result + getSportId();
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLiveFragment(actionId=" + getActionId() + "){"
        + "sportId=" + getSportId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
