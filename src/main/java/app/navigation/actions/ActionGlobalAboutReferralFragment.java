/*
 * Builds the navigation request for one global action that needs two model objects. The
 * constructor checks both and stores them in the arguments map. getActionId gives the resource id,
 * and getArguments writes the map into a new Android Bundle on each call, so a NavController can
 * read both when it navigates. The getters, equals, hashCode and toString all read back through
 * the same map, so the key strings must match in every method.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.AboutReferralScreenBundle;
import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Needs both aboutReferralScreenBundle and ixreRenBundle; neither has a default, so
 * getArguments writes a key only for what arguments holds.
 */
public final class ActionGlobalAboutReferralFragment implements NavDirections {
  /**
   * Raw map shared by every method here. Because it is public, outside code can add or replace
   * entries, and the getters then cast whatever is stored, throwing ClassCastException if the type
   * is wrong.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalAboutReferralFragment(
      @NonNull AboutReferralScreenBundle aboutReferralScreenBundle,
      @NonNull IxreRenBundle ixreRenBundle) {
    // Each argument is checked and stored in turn; if ixreRenBundle is null the throw comes
    // after the first put, but the half-filled instance is never returned.
    if (aboutReferralScreenBundle == null) {
      throw new IllegalArgumentException("Argument \"aboutReferralScreenBundle\" is marked as non-null "
          + "but was passed a null value.");
    }
    this.arguments.put("aboutReferralScreenBundle", aboutReferralScreenBundle);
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
    // A new Bundle is built on each call, so changes to the returned Bundle leave arguments
    // untouched.
    Bundle __result = new Bundle();
    if (arguments.containsKey("aboutReferralScreenBundle")) {
      AboutReferralScreenBundle aboutReferralScreenBundle = (AboutReferralScreenBundle) arguments.get("aboutReferralScreenBundle");
      // The test looks at the declared class, not the runtime value, and it runs first, so a type
      // that is both Parcelable and Serializable is written as Parcelable. A null value also lands
      // here, because casting null never throws.
      if (Parcelable.class.isAssignableFrom(AboutReferralScreenBundle.class) || aboutReferralScreenBundle == null) {
        __result.putParcelable("aboutReferralScreenBundle", Parcelable.class.cast(aboutReferralScreenBundle));
      } else if (Serializable.class.isAssignableFrom(AboutReferralScreenBundle.class)) {
        __result.putSerializable("aboutReferralScreenBundle", Serializable.class.cast(aboutReferralScreenBundle));
      } else {
        // This only happens when getArguments runs, so an unsupported type shows up when
        // navigation asks for the arguments, not when the object is built.
        throw new UnsupportedOperationException(AboutReferralScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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

  @Override
  public int getActionId() {
    return R.id.action_global_aboutReferralFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AboutReferralScreenBundle getAboutReferralScreenBundle() {
    return (AboutReferralScreenBundle) arguments.get("aboutReferralScreenBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    ActionGlobalAboutReferralFragment that = (ActionGlobalAboutReferralFragment) object;
    // Key presence is compared before the values, so two instances are equal only when both hold
    // each key and the stored objects are equal. The action id is not compared because the class
    // fixes it.
    if (arguments.containsKey("aboutReferralScreenBundle") != that.arguments.containsKey("aboutReferralScreenBundle")) {
      return false;
    }
    if (getAboutReferralScreenBundle() != null ? !getAboutReferralScreenBundle().equals(that.getAboutReferralScreenBundle()) : that.getAboutReferralScreenBundle() != null) {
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
    // Folds the values with 31 in a fixed order. With bundle hashes 2 and 3 the result is 31 * (31
    // * (31 + 2) + 3) + actionId = 31806 + actionId, and any overflow wraps in int arithmetic.
    result = 31 * result + (getAboutReferralScreenBundle() != null ? getAboutReferralScreenBundle().hashCode() : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalAboutReferralFragment(actionId=" + getActionId() + "){"
        + "aboutReferralScreenBundle=" + getAboutReferralScreenBundle()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
