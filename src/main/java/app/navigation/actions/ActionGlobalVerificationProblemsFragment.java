/*
 * Builds the navigation request for one fixed destination action, carrying one String under
 * "message". The constructor stores the value even when it is null. getArguments() then puts that
 * null into the Bundle, and equals and hashCode treat null as a valid value.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

public final class ActionGlobalVerificationProblemsFragment implements NavDirections {

  @NonNull
  public final HashMap arguments = new HashMap();

  public ActionGlobalVerificationProblemsFragment(String message) {
    this.arguments.put("message", message);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present even when message is null, so the Bundle then gets "message" mapped to
    // null rather than leaving the key out.
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_verificationProblemsFragment;
  }

  @SuppressWarnings("unchecked")
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalVerificationProblemsFragment that = (ActionGlobalVerificationProblemsFragment) object;
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    // Null-safe comparison: two null messages are equal, and a null and a non-null message differ.
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null message adds 0, giving 31; the next line then yields 961 plus the action id.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalVerificationProblemsFragment(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + "}";
  }
}
