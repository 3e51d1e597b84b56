/*
 * Describes one global navigation action with a single required argument. The constructor fills
 * the arguments map, getArguments writes it into a new Bundle for the navigator, and the getter,
 * equals, hashCode and toString read the same key back.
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
 * Carries the ixreRenBundle argument for the action returned by getActionId; two instances
 * compare equal only when their bundles are equal.
 */
public final class ActionGlobalEmailChangeFragment implements NavDirections {
  /**
   * Public raw map. Entries placed here directly skip the constructor's null check, and
   * getIxreRenBundle casts whatever value it finds.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalEmailChangeFragment(@NonNull IxreRenBundle ixreRenBundle) {
    // Rejecting null here means the "ixreRenBundle" key is present and non-null once
    // construction succeeds.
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
      // Parcelable is checked first, on the declared class. A null value also takes this branch,
      // since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        // Thrown only when getArguments runs, not at construction.
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_emailChangeFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // This stays non-null as long as only the constructor fills the map.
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
    ActionGlobalEmailChangeFragment that = (ActionGlobalEmailChangeFragment) object;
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
    // For example, a bundle hash of 4 gives 31 * (31 + 4) + actionId = 1085 + actionId. The id is
    // constant for this class, so it shifts every hash by the same amount.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalEmailChangeFragment(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
