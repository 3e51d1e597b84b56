/*
 * Builds navigation directions for the global action that shows a lock-state problem screen with a
 * LockStateProblemBundle. The constructor checks the bundle for null and stores it in the
 * arguments map. getArguments() moves that value into an Android Bundle, and getActionId() returns
 * the id from R. equals, hashCode and toString all work from the same stored entry.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.LockStateProblemBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class LockStateProblemFragmentAction implements NavDirections {
  /**
   * Raw map keyed by argument name, and the key text must be identical in every method. It is
   * public and mutable, so the reads below allow for a missing key or a null value.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LockStateProblemFragmentAction(@NonNull LockStateProblemBundle lockStateProblemBundle) {
    // A null argument is rejected at construction, not later when the Bundle is built.
    if (lockStateProblemBundle == null) {
      throw new IllegalArgumentException("Argument \"lockStateProblemBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("lockStateProblemBundle", lockStateProblemBundle);
  }

  // Arguments handed to the destination.
  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lockStateProblemBundle")) {
      LockStateProblemBundle lockStateProblemBundle = (LockStateProblemBundle) arguments.get("lockStateProblemBundle");
      // The declared class chooses the branch, not the runtime object, so the result is the same
      // on every call. A null entry takes the Parcelable path as a null value.
      if (Parcelable.class.isAssignableFrom(LockStateProblemBundle.class) || lockStateProblemBundle == null) {
        __result.putParcelable("lockStateProblemBundle", Parcelable.class.cast(lockStateProblemBundle));
      } else if (Serializable.class.isAssignableFrom(LockStateProblemBundle.class)) {
        __result.putSerializable("lockStateProblemBundle", Serializable.class.cast(lockStateProblemBundle));
      } else {
        // This runs only for a type that is neither Parcelable nor Serializable, and it fails at
        // getArguments() time rather than at construction.
        throw new UnsupportedOperationException(LockStateProblemBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  // Id of the navigation action.
  @Override
  public int getActionId() {
    return R.id.action_global_lockStateProblemFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LockStateProblemBundle getLockStateProblemBundle() {
    // The unchecked cast returns null if the public map entry was removed or nulled after
    // construction.
    return (LockStateProblemBundle) arguments.get("lockStateProblemBundle");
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
    LockStateProblemFragmentAction that = (LockStateProblemFragmentAction) object;
    // Key presence is checked first, so an absent key differs from a key mapped to null.
    if (arguments.containsKey("lockStateProblemBundle") != that.arguments.containsKey("lockStateProblemBundle")) {
      return false;
    }
    if (getLockStateProblemBundle() != null ? !getLockStateProblemBundle().equals(that.getLockStateProblemBundle()) : that.getLockStateProblemBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With bundle hash h this gives 31*(31 + h) + getActionId() = 961 + 31h + getActionId(). Null counts as 0, and int
    // overflow wraps.
    result = 31 * result + (getLockStateProblemBundle() != null ? getLockStateProblemBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The id in this text is a literal and is not taken from getActionId().
    return "ActionGlobalLockStateProblemFragment(actionId=2131361935){"
        + "lockStateProblemBundle=" + getLockStateProblemBundle()
        + "}";
  }
}
