/*
 * Builds the Bundle for the action_global_timelineFragment action from a long and an IxreRenBundle
 * stored in the public arguments map. getArguments writes the long with putLong and the bundle
 * according to its Parcelable or Serializable type. The getters, equals, hashCode and toString
 * read the same entries, with hashCode folding the long into an int.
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
 * Both arguments are required: a long betRadarId and a IxreRenBundle, each put by the
 * constructor.
 */
public final class ActionGlobalTimelineFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Only the bundle is null-checked; a primitive long cannot be null.
   */
  public ActionGlobalTimelineFragment(long betRadarId, @NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    // Autoboxed to Long, which is the type the (long) casts below expect.
    this.arguments.put("betRadarId", betRadarId);
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("betRadarId")) {
      // Casts through Long, so an Integer put here from outside would throw ClassCastException.
      long betRadarId = (long) arguments.get("betRadarId");
      __result.putLong("betRadarId", betRadarId);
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
    return R.id.action_global_timelineFragment;
  }

  @SuppressWarnings("unchecked")
  public long getBetRadarId() {
    // There is no presence check and no default: if the key were absent, unboxing null would throw
    // NullPointerException, so callers rely on the constructor having put it.
    return (long) arguments.get("betRadarId");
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
    ActionGlobalTimelineFragment that = (ActionGlobalTimelineFragment) object;
    if (arguments.containsKey("betRadarId") != that.arguments.containsKey("betRadarId")) {
      return false;
    }
    if (getBetRadarId() != that.getBetRadarId()) {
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
    // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For example,
    // 5 gives 5, while -1 has equal halves, so the low 32 bits become zero and the term is 0.
    result = 31 * result + (int) (getBetRadarId() ^ (getBetRadarId() >>> 32));
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalTimelineFragment(actionId=" + getActionId() + "){"
        + "betRadarId=" + getBetRadarId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
