/*
 * Stores one required bundle in a name-keyed map and exposes it to androidx Navigation through
 * getActionId and getArguments. Each call to getArguments turns the map entry into a new Bundle,
 * choosing Parcelable or Serializable storage from the declared type. The getter, equals, hashCode
 * and toString all derive their results from that same entry.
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
 * Directions for the live videos action. Its single required argument is a IxreRenBundle.
 */
public final class ActionGlobalLiveVideosFragment implements NavDirections {
  /**
   * Holds each argument under its Bundle key. Every method in the class reads from here instead of
   * from a separate field.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalLiveVideosFragment(@NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_liveVideosFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is only absent if someone removed it from the public map. In that case the returned
    // Bundle is empty rather than carrying a null entry.
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The null test lets a null entry reach putParcelable without going through the type checks.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        // Thrown only when IxreRenBundle implements neither Parcelable nor Serializable.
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
    ActionGlobalLiveVideosFragment that = (ActionGlobalLiveVideosFragment) object;
    // Entries are compared by presence first and then with null-safe equals on the values.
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
    // The bundle hash, or 0 for null, goes in together with the action id, so instances that are
    // equal under equals give identical inputs.
    return io.sentry.android.core.a_2.b(
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31, 31,
        R.id.action_global_liveVideosFragment);
  }

  @Override
  public String toString() {
    // String concatenation prints a null entry as the text null, so this never throws on a missing
    // argument.
    return "ActionGlobalLiveVideosFragment(actionId=2131361933){"
        + "ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
