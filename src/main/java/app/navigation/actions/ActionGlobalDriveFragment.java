/*
 * Wraps one model object as navigation arguments for a single action. The constructor stores a
 * non-null IxreRenBundle, getArguments copies it into an Android Bundle using Parcelable or
 * Serializable storage as its type allows, and getActionId names the destination. Two instances
 * compare equal when their stored bundles are equal, and the hash mixes that bundle with the
 * action id.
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
 * Directions for R.id.action_global_driveFragment with one required IxreRenBundle under the key
 * "ixreRenBundle". The public arguments map is the only state, and getArguments, equals and
 * hashCode all read it.
 */
public final class ActionGlobalDriveFragment implements NavDirections {
  /**
   * Raw and public, so values are cast back on each read and code outside the class may change
   * entries after construction.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalDriveFragment(@NonNull IxreRenBundle ixreRenBundle) {
    // The annotation is not checked at runtime, so this test is what keeps a null out of the map.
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
      // Parcelable is tested first, so a type implementing both interfaces goes through
      // putParcelable. A null value also lands here, where the cast passes and the key maps to
      // null.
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
    return R.id.action_global_driveFragment;
  }

  @SuppressWarnings("unchecked")
  public @NonNull IxreRenBundle getIxreRenBundle() {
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
    ActionGlobalDriveFragment that = (ActionGlobalDriveFragment) object;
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
    // With bundle hash h and action id a this gives 31 * (31 + h) + a, that is 961 + 31h + a; a
    // null bundle counts as 0.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalDriveFragment(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
