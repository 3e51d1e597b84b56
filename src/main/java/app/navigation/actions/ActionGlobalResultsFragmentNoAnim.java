/*
 * Arguments for the action_global_resultsFragment_no_anim action: the constructor stores a
 * required IxreRenBundle, while an int sportId is optional and reaches the public map only from
 * outside. getArguments emits sportId with a -1 default plus the bundle. Equality, hashing and
 * toString are all computed from that map and the action id.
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

public final class ActionGlobalResultsFragmentNoAnim implements NavDirections {
  /**
   * Untyped and public, so entries are cast on read.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalResultsFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    // After the null check above, the map holds the bundle under this key from construction on.
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sportId")) {
      int sportId = (int) arguments.get("sportId");
      __result.putInt("sportId", sportId);
    } else {
      // Keeps the Bundle's sportId in step with getSportId, which also reports -1 when the key is
      // absent.
      __result.putInt("sportId", -1);
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        // If IxreRenBundle implements Parcelable, this branch is taken for every value, whether or
        // not the other interface also applies.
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
    return R.id.action_global_resultsFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // Both arms are int: a present key is unboxed, so it must hold a non-null Integer.
    return arguments.containsKey("sportId") ? (int) arguments.get("sportId") : -1;
  }

  @SuppressWarnings("unchecked")
  public @NonNull IxreRenBundle getIxreRenBundle() {
    return (IxreRenBundle) arguments.get("ixreRenBundle");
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
    ActionGlobalResultsFragmentNoAnim that = (ActionGlobalResultsFragmentNoAnim) object;
    // A missing sportId and a stored -1 are both reported as -1 by getSportId, so presence must
    // match too.
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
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
    // Example with no sportId, bundle hash 0 and action id a: 31 - 1 = 30, 31 * 30 + 0 = 930, 31 *
    // 930 + a = 28830 + a.
    result = 31 * result + getSportId();
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalResultsFragmentNoAnim(actionId=" + getActionId() + "){"
        + "sportId=" + getSportId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
