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
 * Navigation action carrying one IxreRenBundle under the key "ixreRenBundle". getActionId() gives the
 * action id and getArguments() builds the argument Bundle from the map.
 */
public final class ActionGlobalDalvaZaFragment implements NavDirections {

  @NonNull
  public final HashMap arguments = new HashMap();

  public ActionGlobalDalvaZaFragment(@NonNull IxreRenBundle ixreRenBundle) {
    // Rejecting null here means the key is always present with a non-null value, which the
    // @NonNull getter relies on.
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The branch depends on the declared class, not the runtime object. Parcelable is tried
      // before Serializable, and a class implementing neither fails only when getArguments() runs.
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
    return R.id.action_global_dalvaZaFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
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
    ActionGlobalDalvaZaFragment that = (ActionGlobalDalvaZaFragment) object;
    // Key presence is compared first, so an instance holding the key never equals one without it,
    // even when both getters return null.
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
    // The multiplier is 31. Argument hash 5 and id 7 give (31*1+5)*31+7 = 1123, and overflow
    // simply wraps. getActionId() is fixed per class, so equal instances hash alike.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalDalvaZaFragment(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
