/*
 * Holds one required model object for a single global navigation action. The constructor checks it
 * and stores it in the arguments map. getArguments turns that map into a new Bundle on each call,
 * and getActionId supplies the id the navigator looks up.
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

public final class ActionGlobalEmailChangeFragmentNoAnim implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Null is rejected before the put, so a built instance always has the key with a non-null value
   * unless the public map is edited later.
   */
  public ActionGlobalEmailChangeFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null "
          + "but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The branch is chosen by the declared class, with Parcelable tested first. A null value
      // also goes here, because casting null never throws.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        // Reached only when getArguments runs, so the failure shows at navigation rather than at
        // construction.
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_emailChangeFragment_no_anim;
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
    ActionGlobalEmailChangeFragmentNoAnim that = (ActionGlobalEmailChangeFragmentNoAnim) object;
    // Key presence is compared first, then the values. The action id needs no check because the
    // class fixes it.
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
    // For example, a bundle hash of 7 gives 31 * (31 + 7) + actionId = 1178 + actionId.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalEmailChangeFragmentNoAnim(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
