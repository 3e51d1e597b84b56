/*
 * Produces the navigation arguments for the action_global_liveFragment_no_anim action, where both
 * the int sportId and the IxreRenBundle are optional and start unset. getArguments turns the
 * public map into a Bundle that always carries both keys. equals, hashCode and toString derive
 * from the same map plus the action id.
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

public final class ActionGlobalLiveFragmentNoAnim implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Nothing is stored here; an instance with no entries yields sportId -1 and a null bundle.
   */
  public ActionGlobalLiveFragmentNoAnim() {
  }

  @Override
  @SuppressWarnings("unchecked")
  public @NonNull Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sportId")) {
      // Unboxing cast: only a non-null Integer under this key works.
      int sportId = (int) arguments.get("sportId");
      __result.putInt("sportId", sportId);
    } else {
      __result.putInt("sportId", -1);
    }
    if (arguments.containsKey("ixreRenBundle")) {
      IxreRenBundle ixreRenBundle = (IxreRenBundle) arguments.get("ixreRenBundle");
      // A key mapped to null passes this test and is stored with putParcelable as null.
      if (Parcelable.class.isAssignableFrom(IxreRenBundle.class) || ixreRenBundle == null) {
        __result.putParcelable("ixreRenBundle", Parcelable.class.cast(ixreRenBundle));
      } else if (Serializable.class.isAssignableFrom(IxreRenBundle.class)) {
        __result.putSerializable("ixreRenBundle", Serializable.class.cast(ixreRenBundle));
      } else {
        throw new UnsupportedOperationException(IxreRenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Keeps the key present with a null value, so code reading the Bundle sees the key either
      // way.
      __result.putSerializable("ixreRenBundle", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_liveFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // Default of -1 when the key was never put.
    if (!arguments.containsKey("sportId")) {
      return -1;
    }
    return (int) arguments.get("sportId");
  }

  @SuppressWarnings("unchecked")
  public IxreRenBundle getIxreRenBundle() {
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
    ActionGlobalLiveFragmentNoAnim that = (ActionGlobalLiveFragmentNoAnim) object;
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    // Without this, an instance missing the key and one holding the key mapped to null would look
    // equal in the next test.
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
    // The hash ignores key presence, so an unset sportId and an explicit -1 share a hash while
    // equals still tells them apart.
    result = 31 * result + getSportId();
    result = 31 * result + (getIxreRenBundle() != null ? getIxreRenBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLiveFragmentNoAnim(actionId=" + getActionId() + "){"
        + "sportId=" + getSportId()
        + ", ixreRenBundle=" + getIxreRenBundle()
        + "}";
  }
}
