/*
 * Describes one navigation step for androidx Navigation. The constructor stores a non-null Screen
 * under the key "from", and every other method reads that entry from the arguments map.
 * getActionId gives the action to follow and getArguments copies the value into a fresh Bundle, so
 * a NavController can take both from one object. equals, hashCode and toString read the same map,
 * so two instances holding equal "from" values compare equal.
 */
package app.navigation.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.Screen;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Переход на экран включения уведомлений.
 */
public final class EnableNotificationsAction implements NavDirections {
    /**
     * Holds every argument, keyed by name, for all methods. Because it is public and mutable,
     * entries changed after construction are seen by getArguments, getFrom, equals and hashCode.
     */
    public final HashMap arguments = new HashMap();

    public EnableNotificationsAction(Screen from) {
        if (from == null) {
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }
        arguments.put("from", from);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        if (arguments.containsKey("from")) {
            Screen from = (Screen) arguments.get("from");
            // The test uses the declared Screen class, not the runtime object, so the same branch
            // is taken on every call. A null value always goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(Screen.class) || from == null) {
                __outArguments.putParcelable("from", Parcelable.class.cast(from));
            } else if (Serializable.class.isAssignableFrom(Screen.class)) {
                __outArguments.putSerializable("from", Serializable.class.cast(from));
            } else {
                throw new UnsupportedOperationException(Screen.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outArguments;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_enableNotifications;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getFrom() {
        return (Screen) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EnableNotificationsAction that = (EnableNotificationsAction) object;
        if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a "from" hash h this yields 31 * (31 + h) + actionId.
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalEnableNotifications(actionId=" + getActionId() + "){"
            + "from=" + getFrom()
            + "}";
    }
}
