/*
 * Carries one boolean, needUpdate, for a global navigation action. The constructor stores it in
 * the public arguments map, and getArguments, equals, hashCode and toString read it back from
 * there, mostly through getNeedUpdate.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class BtSubscribed2NavAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public BtSubscribed2NavAction(boolean needUpdate) {
    this.arguments.put("needUpdate", needUpdate);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("needUpdate")) {
      // The cast unboxes a Boolean. The constructor always puts this key, so the branch is skipped
      // only if the public map was edited.
      boolean needUpdate = (boolean) arguments.get("needUpdate");
      __outBundle.putBoolean("needUpdate", needUpdate);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_btSubscribed2Fragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getNeedUpdate() {
    // Unboxing throws NullPointerException if the key was removed from the public map or set to
    // null there.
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
    BtSubscribed2NavAction that = (BtSubscribed2NavAction) object;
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
    // Worked out, the hash is 992 + actionId when needUpdate is true and 961 + actionId when it is
    // false.
    result = 31 * result + (getNeedUpdate() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalBtSubscribed2Fragment(actionId=" + getActionId() + "){"
        + "needUpdate=" + getNeedUpdate()
        + "}";
  }
}
