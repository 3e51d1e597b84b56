/*
 * Bundles two required values, a NotificationReadBundle and an IxreRenBundle, for the global
 * action to the notification reading screen. The constructor checks and stores them in the public
 * arguments map. getArguments writes each one into a new Bundle with putParcelable or
 * putSerializable, picked from its type, and getActionId gives the action resource to navigate
 * with. equals, hashCode and toString read both values back from the map, NotificationReadBundle
 * first.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.NotificationReadBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions to the notification reading screen. They carry a required NotificationReadBundle and
 * a required IxreRenBundle.
 */
public final class NotificationReadNavAction implements NavDirections {
  /**
   * Raw map keyed by argument name, public and mutable, and shared by every getter and by
   * getArguments.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Both arguments are validated in order. If ixreRenBundle is null, the exception comes after
   * the first put, but the half-filled object is never returned.
   */
  public NotificationReadNavAction(@NonNull NotificationReadBundle notificationReadBundle, @NonNull IxreRenBundle ixreRenBundle) {
    if (notificationReadBundle == null) {
      throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("notificationReadBundle", notificationReadBundle);
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // NotificationReadBundle is written first. If its type can be neither parcelled nor
    // serialised, the exception is thrown before IxreRenBundle is looked at.
    if (arguments.containsKey("notificationReadBundle")) {
      NotificationReadBundle notificationReadBundle = (NotificationReadBundle) arguments.get("notificationReadBundle");
      // The test is on NotificationReadBundle's declared class, so the branch is fixed for that
      // type. A null value, possible only after an outside edit of the map, takes the Parcelable
      // path.
      if (Parcelable.class.isAssignableFrom(NotificationReadBundle.class) || notificationReadBundle == null) {
        __outBundle.putParcelable("notificationReadBundle", Parcelable.class.cast(notificationReadBundle));
      } else if (Serializable.class.isAssignableFrom(NotificationReadBundle.class)) {
        __outBundle.putSerializable("notificationReadBundle", Serializable.class.cast(notificationReadBundle));
      } else {
        throw new UnsupportedOperationException(NotificationReadBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // This block runs independently of the first one, so each key is written only if it is present
    // in the map.
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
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
    return R.id.action_global_notificationReadFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IxreRenBundle getIxreRenBundle() {
    // Reads straight from the map, so the result is null if outside code removed the key.
    return (IxreRenBundle) arguments.get("ixreRenBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public NotificationReadBundle getNotificationReadBundle() {
    // Reads straight from the map, like getIxreRenBundle, with no default.
    return (NotificationReadBundle) arguments.get("notificationReadBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NotificationReadNavAction that = (NotificationReadNavAction) object;
    // NotificationReadBundle is compared first and IxreRenBundle second. Either mismatch ends
    // the check.
    if (arguments.containsKey("notificationReadBundle") != that.arguments.containsKey("notificationReadBundle")) {
      return false;
    }
    // Null-aware comparison: two nulls count as equal, and otherwise NotificationReadBundle's own
    // equals decides.
    if (getNotificationReadBundle() != null ? !getNotificationReadBundle().equals(that.getNotificationReadBundle()) : that.getNotificationReadBundle() != null) {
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
    // Worked out, the hash is 29791 + 961·notificationHash + 31·bundleHash + actionId in wrapping
    // int arithmetic, and a null value adds 0.
    result = 31 * result + (getNotificationReadBundle() != null ? getNotificationReadBundle().hashCode() : 0);
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Lists the arguments in the same order equals and hashCode use them.
    return "ActionGlobalNotificationReadFragment(actionId=" + getActionId() + "){"
        + "notificationReadBundle=" + getNotificationReadBundle()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
