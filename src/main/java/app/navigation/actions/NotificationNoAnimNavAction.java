/*
 * Carries a required IxreRenBundle for the no-animation global action to the notification screen.
 * The constructor validates and stores it in the public arguments map. getArguments serialises it
 * into a new Bundle each time it is called, and getActionId gives the action resource paired with
 * that Bundle. Equality, hashing and the string form all read the value from the same map.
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
 * Directions to the notification screen through the action that has no animation. The
 * IxreRenBundle argument is required.
 */
public final class NotificationNoAnimNavAction implements NavDirections {
  /**
   * Raw, public map keyed by argument name. It is the only place the argument lives, so changes
   * made through it reach every method.
   */
  public final HashMap arguments = new HashMap();

  public NotificationNoAnimNavAction(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    // After this put the key is always present unless outside code removes it, so the containsKey
    // tests below normally pass.
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // Parcelable wins over Serializable when the type implements both. A IxreRenBundle that
      // implements neither throws on every call, not at construction.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __outBundle.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __outBundle.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // Any two instances share this action resource, so only the bundle decides whether they are
    // equal.
    return R.id.action_global_notificationFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // The cast succeeds for any IxreRenBundle or null. Null comes back only if the map entry was
    // removed or replaced.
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
    NotificationNoAnimNavAction that = (NotificationNoAnimNavAction) object;
    // The presence check keeps a missing key apart from a key mapped to null, which the value
    // comparison below would treat alike.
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
    // Expands to 961 + 31·bundleHash + actionId in wrapping int arithmetic.
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalNotificationFragmentNoAnim(actionId=" + getActionId() + "){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
