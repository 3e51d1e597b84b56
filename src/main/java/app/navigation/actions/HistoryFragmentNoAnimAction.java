/*
 * Builds navigation directions for the global no-animation history action, which carries one
 * IxreRenBundle. The constructor rejects null and stores the bundle in the arguments map.
 * getArguments() turns that map into an Android Bundle, and getActionId() gives the action id from
 * R. equals, hashCode and toString use the stored value through getIxreRenBundle().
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

public final class HistoryFragmentNoAnimAction implements NavDirections {
  /**
   * Keyed by argument name, and the same key text is used in every method. The map is public and
   * mutable, so reads below still handle an absent key or a null value.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public HistoryFragmentNoAnimAction(@NonNull IxreRenBundle ixreRenBundle) {
    // The check enforces non-null at run time, so a bad call fails when the action is built.
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  // Arguments handed to the destination.
  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The branch follows the declared type IxreRenBundle, not the object. A null entry takes the
      // first path, since Parcelable.class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        // This runs only for a type that is neither Parcelable nor Serializable, and it fails at
        // getArguments() time, not at construction.
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  // Id of the navigation action.
  @Override
  public int getActionId() {
    return R.id.action_global_historyFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // May return null, despite @NonNull, if the public map was altered after construction.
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
    HistoryFragmentNoAnimAction that = (HistoryFragmentNoAnimAction) object;
    // A missing key and a key holding null count as different, because presence is checked before
    // the values.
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
    // With bundle hash h this gives 31*(31 + h) + getActionId() = 961 + 31h + getActionId(). Null counts as 0, and int
    // overflow wraps.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The id in this text is a fixed literal and is not taken from getActionId().
    return "ActionGlobalHistoryFragmentNoAnim(actionId=2131361918){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
