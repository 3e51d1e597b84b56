/*
 * Holds the arguments for the action_global_driveFragment_no_anim navigation action: a required
 * IxreRenBundle stored at construction, written into a Bundle by getArguments and compared by
 * equals and hashCode. The public arguments map is the only state these methods share.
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

public final class ActionGlobalDriveFragmentNoAnim implements NavDirections {
  /**
   * Raw map keyed by argument name; entries are cast to their types when read, and outside code
   * can edit it.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalDriveFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
    // Fails fast because @NonNull alone does not stop a null at runtime.
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // A type that is both Parcelable and Serializable is written as Parcelable. The Serializable
      // branch runs only for a non-null value of a type that is not Parcelable.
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

  @Override
  public int getActionId() {
    return R.id.action_global_driveFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  public @NonNull IxreRenBundle getIxreRenBundle() {
    // Returns whatever the map holds, so despite @NonNull it yields null if outside code removed
    // the key.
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
    ActionGlobalDriveFragmentNoAnim that = (ActionGlobalDriveFragmentNoAnim) object;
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
    // Example: bundle hash 10 and action id a give 31 * (31 + 10) + a = 1271 + a.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalDriveFragmentNoAnim(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
