/*
 * Builds the navigation request for one fixed destination action, carrying a single boolean under
 * "needUpdate". getArguments() copies that value from the map into a new Bundle, and equals,
 * hashCode and toString all read it back through getNeedUpdate().
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

/**
 * Navigation action carrying one boolean under the key "needUpdate". The constructor always stores
 * it, so the unboxing casts in getArguments() and getNeedUpdate never meet a missing key.
 */
public final class ActionGlobalBtNotSubscribedFragment implements NavDirections {

  /**
   * The map is public and mutable; if "needUpdate" is removed, getArguments() returns an empty
   * Bundle, but getNeedUpdate(), equals, hashCode and toString unbox null and throw.
   */
  @NonNull
  public final HashMap arguments = new HashMap();

  public ActionGlobalBtNotSubscribedFragment(boolean needUpdate) {
    this.arguments.put("needUpdate", needUpdate);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("needUpdate")) {
      boolean needUpdate = (boolean) arguments.get("needUpdate");
      __result.putBoolean("needUpdate", needUpdate);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_btNotSubscribedFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getNeedUpdate() {
    return (boolean) arguments.get("needUpdate");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalBtNotSubscribedFragment that = (ActionGlobalBtNotSubscribedFragment) object;
    // Both sides normally hold the key, so this step only matters if a map was edited from
    // outside.
    if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
      return false;
    }
    if (getNeedUpdate() != that.getNeedUpdate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // True counts as 1 and false as 0, so with true the running result is 31*1+1 = 32, then 32*31
    // plus the action id.
    result = 31 * result + (getNeedUpdate() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalBtNotSubscribedFragment(actionId=" + getActionId() + "){"
        + "needUpdate=" + getNeedUpdate()
        + "}";
  }
}
