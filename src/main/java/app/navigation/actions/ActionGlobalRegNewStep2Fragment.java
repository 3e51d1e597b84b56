/*
 * Holds the required registration step-two bundle for one navigation action and hands it over
 * through the NavDirections methods. The constructor is the only code that fills the arguments
 * map. getArguments converts the map entry into a Bundle on demand, and the getter, equals,
 * hashCode and toString are all computed from that entry.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RegNewStep2Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRegNewStep2Fragment implements NavDirections {
  /**
   * Map from argument name to value. Callers can edit it directly because it is public, and every
   * accessor reflects those edits.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The annotation alone is not enforced, so the explicit check stops a null bundle from being
   * stored.
   */
  @SuppressWarnings("unchecked")
  public ActionGlobalRegNewStep2Fragment(@NonNull RegNewStep2Bundle regNewStep2Bundle) {
    if (regNewStep2Bundle == null) {
      throw new IllegalArgumentException("Argument \"regNewStep2Bundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("regNewStep2Bundle", regNewStep2Bundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_regNewStep2Fragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Builds the Bundle fresh each time. The key is written only if the map still holds it.
    if (arguments.containsKey("regNewStep2Bundle")) {
      RegNewStep2Bundle regNewStep2Bundle = (RegNewStep2Bundle) arguments.get("regNewStep2Bundle");
      // A null entry short-circuits into putParcelable. Otherwise the declared class decides
      // between Parcelable, Serializable, and an UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(RegNewStep2Bundle.class) || regNewStep2Bundle == null) {
        __result.putParcelable("regNewStep2Bundle", Parcelable.class.cast(regNewStep2Bundle));
      } else if (Serializable.class.isAssignableFrom(RegNewStep2Bundle.class)) {
        __result.putSerializable("regNewStep2Bundle", Serializable.class.cast(regNewStep2Bundle));
      } else {
        throw new UnsupportedOperationException(RegNewStep2Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public RegNewStep2Bundle getRegNewStep2Bundle() {
    // Casts the entry to the bundle type, so an entry of another type fails here.
    return (RegNewStep2Bundle) arguments.get("regNewStep2Bundle");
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
    ActionGlobalRegNewStep2Fragment that = (ActionGlobalRegNewStep2Fragment) object;
    // Checks key presence before values, so an absent key and a key holding null never compare
    // equal.
    if (arguments.containsKey("regNewStep2Bundle") != that.arguments.containsKey("regNewStep2Bundle")) {
      return false;
    }
    if (getRegNewStep2Bundle() != null ? !getRegNewStep2Bundle().equals(that.getRegNewStep2Bundle()) : that.getRegNewStep2Bundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The bundle hash, or 0 when null, is passed with the action id, so equal instances yield
    // identical arguments to the call.
    return io.sentry.android.core.a_2.b(
        getRegNewStep2Bundle() != null ? getRegNewStep2Bundle().hashCode() : 0, 31, 31,
        R.id.action_global_regNewStep2Fragment);
  }

  @Override
  public String toString() {
    return "ActionGlobalRegNewStep2Fragment(actionId=2131361969){"
        + "regNewStep2Bundle=" + getRegNewStep2Bundle()
        + "}";
  }
}
