/*
 * Builds navigation directions for the global action that opens identity processing with an
 * IdentProcessingBundle. The constructor rejects null and stores the bundle in the arguments map.
 * getArguments() writes it into an Android Bundle under the same key, and getActionId() supplies
 * the action id from R. equals, hashCode and toString compare, hash and print that one stored
 * value.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IdentProcessingBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class IdentProcessingFragmentAction implements NavDirections {
  /**
   * Raw map from argument name to value. The key text "identProcessingBundle" must be spelled the
   * same in the constructor, getArguments(), the getter and equals. Being public, the map can
   * change after construction.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public IdentProcessingFragmentAction(@NonNull IdentProcessingBundle identProcessingBundle) {
    // The check fails fast with IllegalArgumentException, so a null never reaches the map through
    // this constructor.
    if (identProcessingBundle == null) {
      throw new IllegalArgumentException("Argument \"identProcessingBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("identProcessingBundle", identProcessingBundle);
  }

  // Arguments handed to the destination.
  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("identProcessingBundle")) {
      IdentProcessingBundle identProcessingBundle = (IdentProcessingBundle) arguments.get("identProcessingBundle");
      // The Parcelable or Serializable path is fixed by the declared class, so each call picks the
      // same one. A null value takes the Parcelable path, and the cast passes null through.
      if (Parcelable.class.isAssignableFrom(IdentProcessingBundle.class) || identProcessingBundle == null) {
        __result.putParcelable("identProcessingBundle", Parcelable.class.cast(identProcessingBundle));
      } else if (Serializable.class.isAssignableFrom(IdentProcessingBundle.class)) {
        __result.putSerializable("identProcessingBundle", Serializable.class.cast(identProcessingBundle));
      } else {
        // This is reached only if the type is neither Parcelable nor Serializable. The error shows
        // when getArguments() runs, not when the action is built.
        throw new UnsupportedOperationException(IdentProcessingBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  // Id of the navigation action.
  @Override
  public int getActionId() {
    return R.id.action_global_identProcessingFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IdentProcessingBundle getIdentProcessingBundle() {
    // The unchecked cast from the raw map can return null if the entry was changed through the
    // public field.
    return (IdentProcessingBundle) arguments.get("identProcessingBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        // getClass() equality means only this exact class can match.
        return false;
    }
    IdentProcessingFragmentAction that = (IdentProcessingFragmentAction) object;
    // Presence of the key is compared before the values, so absent and null-mapped do not match.
    if (arguments.containsKey("identProcessingBundle") != that.arguments.containsKey("identProcessingBundle")) {
      return false;
    }
    if (getIdentProcessingBundle() != null ? !getIdentProcessingBundle().equals(that.getIdentProcessingBundle()) : that.getIdentProcessingBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With bundle hash h this gives 31*(31 + h) + getActionId() = 961 + 31h + getActionId(). Null counts as 0, and
    // overflow wraps as int math.
    result = 31 * result + (getIdentProcessingBundle() != null ? getIdentProcessingBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The id written here is a literal and is not read from getActionId().
    return "ActionGlobalIdentProcessingFragment(actionId=2131361920){"
        + "identProcessingBundle=" + getIdentProcessingBundle()
        + "}";
  }
}
