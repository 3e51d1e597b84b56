/*
 * Carries the one required bundle argument for the action whose id getActionId returns,
 * implementing NavDirections so a NavController can read both the id and the arguments. The
 * constructor fills the public arguments map, and getArguments, the getter and the equality
 * methods all read back from that map.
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

public final class ActionGlobalEditPromoCodeFragmentNoAnim implements NavDirections {
  /**
   * Callers cannot replace this map, but they can change its entries, and that changes what every
   * method below returns.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Rejects null explicitly, because the annotation alone does not stop a null argument at
   * runtime.
   */
  @SuppressWarnings("unchecked")
  public ActionGlobalEditPromoCodeFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_editPromoCodeFragment_no_anim;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    // Builds a fresh Bundle on each call. With no entry under the key, the Bundle comes back
    // empty.
    Bundle __result = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // Parcelable is tested first, so a class that implements both interfaces is always written
      // as a Parcelable.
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
    ActionGlobalEditPromoCodeFragmentNoAnim that = (ActionGlobalEditPromoCodeFragmentNoAnim) object;
    // Returns false when only one side holds the key, before any values are compared.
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
    // Uses the bundle's hash, or 0 when it is absent, plus this action's id, so equal directions
    // pass identical inputs.
    return io.sentry.android.core.a_2.b(
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
        R.id.action_global_editPromoCodeFragment_no_anim);
  }

  @Override
  public String toString() {
    return "ActionGlobalEditPromoCodeFragmentNoAnim(actionId=2131361897){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
