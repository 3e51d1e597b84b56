/*
 * Holds a long id and a required bundle for a navigation action and exposes them through
 * NavDirections. The constructor writes both entries into the arguments map. getArguments copies
 * the long with putLong and the bundle as Parcelable or Serializable according to its declared
 * type. The getters, equals, hashCode and toString read the same two entries.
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

public final class ActionGlobalTimelineFragmentNoAnim implements NavDirections {
  /**
   * Holds betRadarId as a boxed Long and the bundle under its own key. Both keys match the names
   * used in the Bundle.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Only the bundle can be null; the primitive long needs no check. After construction, both keys
   * are present.
   */
  @SuppressWarnings("unchecked")
  public ActionGlobalTimelineFragmentNoAnim(long betRadarId,
      @NonNull IxreRenBundle ixreRenBundle) {
    if (ixreRenBundle == null) {
      throw new IllegalArgumentException("Argument \"ixreRenBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("betRadarId", betRadarId);
    this.arguments.put("ixreRenBundle", ixreRenBundle);
  }

  @Override
  public int getActionId() {
    return R.id.action_global_timelineFragment_no_anim;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The stored Long is unboxed and written with putLong, so the receiving side reads it as a
    // primitive long.
    if (arguments.containsKey("betRadarId")) {
      long betRadarId = (long) arguments.get("betRadarId");
      __result.putLong("betRadarId", betRadarId);
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // The declared class decides the branch, and a null value goes through putParcelable.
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

  public long getBetRadarId() {
    // Casting the Object to long unboxes a Long. A removed entry throws NullPointerException, and
    // a value of another boxed type, such as Integer, throws ClassCastException.
    return (long) arguments.get("betRadarId");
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
    ActionGlobalTimelineFragmentNoAnim that = (ActionGlobalTimelineFragmentNoAnim) object;
    // Compares key presence for each argument first, then the values. The long values are compared
    // as primitives.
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
    // Folds the 64-bit id into an int. For example, 0x100000002 XOR 0x1 is 0x100000003, which
    // truncates to 3, so result becomes 31 + 3 = 34.
    result = 31 * result + (int)(getBetRadarId() ^ (getBetRadarId() >>> 32));
    return io.sentry.android.core.a_2.b(31 * result,
        getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0, 31,
        R.id.action_global_timelineFragment_no_anim);
  }

  @Override
  public String toString() {
    return "ActionGlobalTimelineFragmentNoAnim(actionId=2131362005){"
        + "betRadarId=" + getBetRadarId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
