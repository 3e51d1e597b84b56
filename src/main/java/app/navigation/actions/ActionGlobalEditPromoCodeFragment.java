/*
 * Wraps the arguments of one navigation action as NavDirections: the constructor checks the
 * required bundle and stores it in the arguments map, and getArguments copies that map into a new
 * android Bundle for the NavController. The getter, equals, hashCode and toString all read the
 * same map, so any change to its entries changes what they return.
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
 * Directions for the promo-code editing action, with one required IxreRenBundle argument.
 */
public final class ActionGlobalEditPromoCodeFragment implements NavDirections {
  /**
   * Keyed by argument name, and each key must match the name getArguments writes. The reference is
   * final, but the map is public, so its entries can still be changed.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalEditPromoCodeFragment(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_editPromoCodeFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The type test looks at the declared class, not the instance, so every value takes the same
    // branch. A null value goes through putParcelable.
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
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

  @NonNull
  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
    // Casts the stored entry back, so a value of another type placed under this key fails here
    // with a ClassCastException.
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalEditPromoCodeFragment that = (ActionGlobalEditPromoCodeFragment) object;
    // Key presence is compared before the values, so a missing entry and an entry holding null do
    // not count as equal.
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
    // Passes the argument's hash, or 0 for null, together with the action id, so two equal
    // directions supply identical inputs.
    return io.sentry.android.core.a_2.b(
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
        R.id.action_global_editPromoCodeFragment);
  }

  @Override
  public String toString() {
    return "ActionGlobalEditPromoCodeFragment(actionId=2131361896){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
