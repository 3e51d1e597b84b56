/*
 * Holds one required IxreRenBundle for the no-animation variant of a global navigation action. The
 * constructor rejects null and stores the value in the public arguments map. getArguments builds a
 * fresh Bundle from that map on each call, and getActionId names the action resource the
 * navigation framework uses with it. equals, hashCode and toString reuse the same stored value.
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
 * Directions to the fast bet settings screen through the action that has no animation. They carry
 * one required IxreRenBundle.
 */
public final class LansaVoSettingsNoAnimNavAction implements NavDirections {
  /**
   * Public raw map that is the only storage for the argument, and any outside change to it shows
   * in every getter.
   */
  public final HashMap arguments = new HashMap();

  public LansaVoSettingsNoAnimNavAction(@NonNull IxreRenBundle ixreRenBundle) {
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
      // Parcelable is tried first, and the test is on the declared class, so the choice never
      // changes between calls. A null value, only possible after an outside edit of the map, also
      // goes through putParcelable.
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
    // This is the only member whose behaviour differs from LansaVoSettingsNavAction. Instances of
    // the two classes are never equal, because equals compares getClass().
    return R.id.action_global_lansaVoSettingsFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    LansaVoSettingsNoAnimNavAction that = (LansaVoSettingsNoAnimNavAction) object;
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
    // Expands to 961 + 31·bundleHash + actionId with int overflow wrapping, and a null bundle adds
    // 0.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLansaVoSettingsFragmentNoAnim(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
