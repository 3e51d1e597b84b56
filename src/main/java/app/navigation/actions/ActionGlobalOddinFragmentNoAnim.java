/*
 * Describes a navigation to one fixed destination id that passes a single ixreRenBundle value. A
 * null-checked constructor stores it in the arguments map. getArguments() copies the map into a
 * Bundle when the action is used, and the getter, equals, hashCode and toString all draw on the
 * same map.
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
 * Navigation action with a single required ixreRenBundle argument. getActionId() returns the action id
 * and getArguments() builds the argument Bundle.
 */
public final class ActionGlobalOddinFragmentNoAnim implements NavDirections {
  /**
   * Public and mutable, so entries put or removed after construction change what getArguments(),
   * equals and hashCode report.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalOddinFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
    // A null here fails at once with IllegalArgumentException, before anything is stored, so a
    // constructed instance starts with a non-null entry.
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A missing key leaves the Bundle empty instead of adding a null entry.
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The type test is the same on every call, so for non-null values the choice between
      // putParcelable and putSerializable never varies. A null value always uses putParcelable.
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
    return R.id.action_global_oddinFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // The cast can throw ClassCastException if a caller put a value of another type under this
    // key.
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
    ActionGlobalOddinFragmentNoAnim that = (ActionGlobalOddinFragmentNoAnim) object;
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
    // Equal actions share a class and therefore pass the same getActionId() value here.
    return io.sentry.android.core.a_2.b(getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0,
        31, 31, getActionId());
  }

  @Override
  public String toString() {
    // The id inside this text is a fixed literal, not the result of getActionId().
    return "ActionGlobalOddinFragmentNoAnim(actionId=2131361949){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
