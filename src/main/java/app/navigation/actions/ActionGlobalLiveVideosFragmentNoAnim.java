/*
 * Packages one required argument for a single global navigation action. The constructor validates
 * it into the arguments map, and getArguments writes that map into a new Bundle each call for the
 * navigator, alongside the id from getActionId. The getter, equals, hashCode and toString all read
 * the value back from the same map.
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
 * Holds one required argument, ixreRenBundle, under a key string that must stay identical in
 * every method here and match what the destination reads.
 */
public final class ActionGlobalLiveVideosFragmentNoAnim implements NavDirections {
  /**
   * Public raw map. Direct edits bypass the constructor's null check, and the getter casts
   * whatever is stored.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalLiveVideosFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
    // Checking before the put means a built instance always holds a non-null value under the key.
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
      // Decided by the declared class, not the runtime value, with Parcelable tested first. A null
      // value also goes here, since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        // Only raised when getArguments is called, not when the object is created.
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_liveVideosFragment_no_anim;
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
    ActionGlobalLiveVideosFragmentNoAnim that = (ActionGlobalLiveVideosFragmentNoAnim) object;
    // Key presence must match before the stored values are compared with equals.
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
    // For example, a bundle hash of 1 gives 31 * (31 + 1) + actionId = 992 + actionId.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLiveVideosFragmentNoAnim(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
