/*
 * Wraps a single non-null IxreRenBundle for a global navigation action. The constructor checks the
 * value and stores it in the public arguments map. getArguments copies it into a new Bundle with
 * putParcelable or putSerializable, depending on the type, and getActionId supplies the action
 * resource the navigation framework pairs with that Bundle. equals, hashCode and toString read the
 * value back from the same map.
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
 * Directions to the fast bet settings screen. They carry one required IxreRenBundle, stored
 * under the same key the destination reads back.
 */
public final class LansaVoSettingsNavAction implements NavDirections {
  /**
   * Raw map keyed by argument name. It is public and mutable, and every getter reads from it
   * rather than from a field of its own.
   */
  public final HashMap arguments = new HashMap();

  public LansaVoSettingsNavAction(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The branch depends on IxreRenBundle's class rather than the instance, so each call takes
      // the same one. A null value reaches this point only if the public map was changed after
      // construction.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __outBundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __outBundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_lansaVoSettingsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // Returns whatever the map holds under this key, or null if the key is gone.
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
    LansaVoSettingsNavAction that = (LansaVoSettingsNavAction) object;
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
    // Worked out, this is 961 + 31·bundleHash + actionId in wrapping int arithmetic.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLansaVoSettingsFragment(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
