/*
 * Packages the registration step-one bundle for the action named by getActionId so that androidx
 * Navigation can use it. The constructor validates the bundle and puts it in the arguments map.
 * getArguments then serializes that entry into a new Bundle under the same key, and equality and
 * hashing compare that entry.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RegNewStep1Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRegNewStep1Fragment implements NavDirections {
  /**
   * Raw map from argument name to value. It is public, so its contents, and with them every result
   * below, can be changed from outside.
   */
  public final HashMap arguments = new HashMap();

  /**
   * A null check is needed here because the annotation is not enforced. Construction either stores
   * a non-null bundle or throws IllegalArgumentException.
   */
  @SuppressWarnings("unchecked")
  public ActionGlobalRegNewStep1Fragment(@NonNull RegNewStep1Bundle regNewStep1Bundle) {
    if (regNewStep1Bundle == null) {
      throw new IllegalArgumentException("Argument \"regNewStep1Bundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("regNewStep1Bundle", regNewStep1Bundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_regNewStep1Fragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A new Bundle is made per call, so later changes to the map never reach a Bundle that was
    // already returned.
    if (arguments.containsKey("regNewStep1Bundle")) {
      RegNewStep1Bundle regNewStep1Bundle = (RegNewStep1Bundle) arguments.get("regNewStep1Bundle");
      // The choice depends on the class RegNewStep1Bundle, not on the runtime instance. The final
      // branch throws only when that class is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(RegNewStep1Bundle.class) || regNewStep1Bundle == null) {
        __result.putParcelable("regNewStep1Bundle", Parcelable.class.cast(regNewStep1Bundle));
      } else if (Serializable.class.isAssignableFrom(RegNewStep1Bundle.class)) {
        __result.putSerializable("regNewStep1Bundle", Serializable.class.cast(regNewStep1Bundle));
      } else {
        throw new UnsupportedOperationException(RegNewStep1Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public RegNewStep1Bundle getRegNewStep1Bundle() {
    // Returns whatever is stored under the key, cast to the bundle type.
    return (RegNewStep1Bundle) arguments.get("regNewStep1Bundle");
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
    ActionGlobalRegNewStep1Fragment that = (ActionGlobalRegNewStep1Fragment) object;
    // Differing key presence makes two instances unequal, even before their values are examined.
    if (arguments.containsKey("regNewStep1Bundle") != that.arguments.containsKey("regNewStep1Bundle")) {
      return false;
    }
    if (getRegNewStep1Bundle() != null ? !getRegNewStep1Bundle().equals(that.getRegNewStep1Bundle()) : that.getRegNewStep1Bundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Passes the bundle's hash, or 0 if null, and the action id, so equal objects pass identical
    // inputs.
    return io.sentry.android.core.a_2.b(
        getRegNewStep1Bundle() != null ? getRegNewStep1Bundle().hashCode() : 0, 31, 31,
        R.id.action_global_regNewStep1Fragment);
  }

  @Override
  public String toString() {
    return "ActionGlobalRegNewStep1Fragment(actionId=2131361968){"
        + "regNewStep1Bundle=" + getRegNewStep1Bundle()
        + "}";
  }
}
