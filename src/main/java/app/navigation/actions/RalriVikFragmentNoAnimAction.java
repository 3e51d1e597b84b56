/*
 * Builds navigation directions for a global no-animation action that passes one IxreRenBundle. The
 * constructor rejects null and puts the bundle in the arguments map. getArguments() copies that
 * entry into an Android Bundle, and getActionId() returns the id from R. equals, hashCode and
 * toString read the stored value through getIxreRenBundle().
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

public final class RalriVikFragmentNoAnimAction implements NavDirections {
  /**
   * Maps argument names to values, and the same key text is used throughout. It is public, so
   * later methods check for key presence and null instead of trusting the constructor's entry.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public RalriVikFragmentNoAnimAction(@NonNull IxreRenBundle ixreRenBundle) {
    // Fails at construction with IllegalArgumentException, since @NonNull by itself is not checked
    // at run time.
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
      // The path depends on the declared class, so it is the same on every call. A null value is
      // stored through putParcelable, because the cast passes null through.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        // This is hit only when the type is neither Parcelable nor Serializable, and it fails when
        // getArguments() is called rather than at construction.
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  // Id of the navigation action.
  @Override
  public int getActionId() {
    return R.id.action_global_ralriVikFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // Can yield null despite @NonNull if the public map was changed after construction.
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
    RalriVikFragmentNoAnimAction that = (RalriVikFragmentNoAnimAction) object;
    // An absent key and a null-valued key are unequal, because presence is compared before the
    // values.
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
    // With bundle hash h this gives 31*(31 + h) + getActionId() = 961 + 31h + getActionId(). A null bundle adds 0, and
    // overflow wraps.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The id in this text is a literal and is not read from getActionId().
    return "ActionGlobalRalriVikFragmentNoAnim(actionId=2131361882){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
