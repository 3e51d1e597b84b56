/*
 * Carries one required model object for a single global navigation action. The constructor rejects
 * null and stores it in the arguments map. getArguments writes that map into a new Bundle on each
 * call, and getActionId names the action the navigator runs. The getter, equals, hashCode and
 * toString read the same key.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RegNewStep3Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRegNewStep3Fragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The null check runs before the put, so the key is always present with a non-null value once
   * construction returns.
   */
  public ActionGlobalRegNewStep3Fragment(@NonNull RegNewStep3Bundle regNewStep3Bundle) {
    if (regNewStep3Bundle == null) {
      throw new IllegalArgumentException("Argument \"regNewStep3Bundle\" is marked as non-null "
          + "but was passed a null value.");
    }
    this.arguments.put("regNewStep3Bundle", regNewStep3Bundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("regNewStep3Bundle")) {
      RegNewStep3Bundle regNewStep3Bundle = (RegNewStep3Bundle) arguments.get("regNewStep3Bundle");
      // Chosen by the declared class, with Parcelable before Serializable. A null value also
      // reaches putParcelable, because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(RegNewStep3Bundle.class) || regNewStep3Bundle == null) {
        __result.putParcelable("regNewStep3Bundle", Parcelable.class.cast(regNewStep3Bundle));
      } else if (Serializable.class.isAssignableFrom(RegNewStep3Bundle.class)) {
        __result.putSerializable("regNewStep3Bundle", Serializable.class.cast(regNewStep3Bundle));
      } else {
        // This only happens when the Bundle is requested, so construction succeeds even for an
        // unsupported type.
        throw new UnsupportedOperationException(RegNewStep3Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_regNewStep3Fragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RegNewStep3Bundle getRegNewStep3Bundle() {
    // Casts whatever the public map holds under this key, so an entry of another type put there
    // directly fails here with ClassCastException.
    return (RegNewStep3Bundle) arguments.get("regNewStep3Bundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalRegNewStep3Fragment that = (ActionGlobalRegNewStep3Fragment) object;
    // Key presence is compared before the values. The action id is fixed by the class, so it needs
    // no comparison.
    if (arguments.containsKey("regNewStep3Bundle") != that.arguments.containsKey("regNewStep3Bundle")) {
      return false;
    }
    if (getRegNewStep3Bundle() != null ? !getRegNewStep3Bundle().equals(that.getRegNewStep3Bundle()) : that.getRegNewStep3Bundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a bundle hash of 10 gives 31 * (31 + 10) + actionId = 1271 + actionId.
    result = 31 * result + (getRegNewStep3Bundle() != null ? getRegNewStep3Bundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRegNewStep3Fragment(actionId=" + getActionId() + "){"
        + "regNewStep3Bundle=" + getRegNewStep3Bundle()
        + "}";
  }
}
