/*
 * Rebuilds the notification reading screen's arguments from a navigation Bundle. fromBundle checks
 * both required entries and copies them into the map, and the two getters cast them back to their
 * types.
 */
package app.notification2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.NotificationReadBundle;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of the notification reading screen, as NotificationReadCmd and its actions write them:
 * the "notificationReadBundle" holding the message and the "ixreRenBundle", both required.
 */
public final class NotificationReadArgs {
    public final HashMap arguments = new HashMap();

    public NotificationReadArgs() {
    }

    @SuppressWarnings("unchecked")
    public NotificationReadArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NotificationReadArgs fromBundle(@NonNull Bundle bundle) {
        NotificationReadArgs __args = new NotificationReadArgs();
        // Keys are checked in this order, so when both are missing the message names
        // notificationReadBundle.
        for (String key : new String[]{"notificationReadBundle", "ixreRenBundle"}) {
            // A key that NavArgsChecker.hasArgument rejects is treated as null, so absent and null
            // values throw the same exception.
            Object value = NavArgsChecker.hasArgument(NotificationReadArgs.class, bundle, key) ? bundle.get(key) : null;
            if (value == null) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing or null");
            }
            __args.arguments.put(key, value);
        }
        return __args;
    }

    @NonNull
    public NotificationReadBundle getMessageHolder() {
        // fromBundle does no type check, so a wrong-typed value only shows up here, as a
        // ClassCastException.
        return (NotificationReadBundle) arguments.get("notificationReadBundle");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }
}
