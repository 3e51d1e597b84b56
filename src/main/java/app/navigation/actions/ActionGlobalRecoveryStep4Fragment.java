/*
 * Carries one required RecoveryStep4Bundle under the key "recoveryBundle" for the
 * action_global_recoveryStep4Fragment action. The constructor puts it into the public arguments
 * map, and getArguments copies it into a Bundle according to its Parcelable or Serializable type.
 * equals and hashCode compare the stored value along with the action id.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RecoveryStep4Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRecoveryStep4Fragment implements NavDirections {
  /**
   * Only "recoveryBundle" is put by this class; the map is public, so it can be edited afterwards.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalRecoveryStep4Fragment(@NonNull RecoveryStep4Bundle recoveryBundle) {
    // Null is refused here since the @NonNull annotation is not enforced at runtime.
    if (recoveryBundle == null) {
      throw new IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("recoveryBundle", recoveryBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("recoveryBundle")) {
      RecoveryStep4Bundle recoveryBundle = (RecoveryStep4Bundle) arguments.get("recoveryBundle");
      // The test checks the declared type, not the object: Parcelable wins when both apply, and a
      // null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(RecoveryStep4Bundle.class) || recoveryBundle == null) {
        __result.putParcelable("recoveryBundle", Parcelable.class.cast(recoveryBundle));
      } else if (Serializable.class.isAssignableFrom(RecoveryStep4Bundle.class)) {
        __result.putSerializable("recoveryBundle", Serializable.class.cast(recoveryBundle));
      } else {
        // Reached only for a non-null value whose type is neither Parcelable nor Serializable; the
        // message names that class.
        throw new UnsupportedOperationException(RecoveryStep4Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_recoveryStep4Fragment;
  }

  @SuppressWarnings("unchecked")
  public @NonNull RecoveryStep4Bundle getRecoveryBundle() {
    return (RecoveryStep4Bundle) arguments.get("recoveryBundle");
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
    ActionGlobalRecoveryStep4Fragment that = (ActionGlobalRecoveryStep4Fragment) object;
    if (arguments.containsKey("recoveryBundle") != that.arguments.containsKey("recoveryBundle")) {
      return false;
    }
    // A null on both sides counts as equal; otherwise RecoveryStep4Bundle.equals decides.
    if (getRecoveryBundle() != null ? !getRecoveryBundle().equals(that.getRecoveryBundle()) : that.getRecoveryBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For value hash h and action id a the result is 961 + 31h + a.
    result = 31 * result + (getRecoveryBundle() != null ? getRecoveryBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRecoveryStep4Fragment(actionId=" + getActionId() + "){"
        + "recoveryBundle=" + getRecoveryBundle()
        + "}";
  }
}
