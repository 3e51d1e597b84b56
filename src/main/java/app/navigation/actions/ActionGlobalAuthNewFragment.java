/*
 * Wraps one required AuthNewBundle as navigation directions. The constructor validates the bundle
 * and stores it in a public map. getArguments() turns that map into a Bundle for the navigation
 * library. The getter, equals, hashCode and toString all read back through the same
 * "authNewBundle" key. The map is the only state, and the constructor fills it once.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.AuthNewBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action that carries one AuthNewBundle. getActionId() returns the action id and getArguments() copies the
 * map into a Bundle under the same key string.
 */
public final class ActionGlobalAuthNewFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. It is public, so code outside the class can add, replace or
     * remove the entry that every other method reads.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalAuthNewFragment(@NonNull AuthNewBundle authNewBundle) {
        if (authNewBundle == null) {
            throw new IllegalArgumentException("Argument \"authNewBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("authNewBundle", authNewBundle);
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_authNewFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("authNewBundle")) {
            AuthNewBundle authNewBundle = (AuthNewBundle) arguments.get("authNewBundle");
            // AuthNewBundle.class is a fixed class, so the first test gives the same result on
            // every call. A stored null reaches this line only if the public map was edited after
            // construction.
            if (Parcelable.class.isAssignableFrom(AuthNewBundle.class) || authNewBundle == null) {
                __result.putParcelable("authNewBundle", Parcelable.class.cast(authNewBundle));
            } else if (Serializable.class.isAssignableFrom(AuthNewBundle.class)) {
                __result.putSerializable("authNewBundle", Serializable.class.cast(authNewBundle));
            } else {
                throw new UnsupportedOperationException(AuthNewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    public final AuthNewBundle getAuthNewBundle() {
        return (AuthNewBundle) arguments.get("authNewBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionGlobalAuthNewFragment that = (ActionGlobalAuthNewFragment) object;
        if (arguments.containsKey("authNewBundle") != that.arguments.containsKey("authNewBundle")) {
            return false;
        }
        // Null-safe comparison: two null values count as equal; otherwise AuthNewBundle.equals
        // decides.
        if (getAuthNewBundle() != null ? !getAuthNewBundle().equals(that.getAuthNewBundle()) : that.getAuthNewBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With bundle hash h and action id a, the result is 31 * (31 + h) + a, that is 961 + 31h +
        // a, wrapping on int overflow.
        result = 31 * result + (getAuthNewBundle() != null ? getAuthNewBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalAuthNewFragment(actionId=" + getActionId() + "){"
                + "authNewBundle=" + getAuthNewBundle()
                + "}";
    }
}
