/*
 * Keeps recovery step 3's arguments in an untyped map: fromBundle fills it from the navigation
 * bundle and stops with an error when there is no phone, and getPhone casts the stored value back
 * to a String.
 */
package app.melveBex.vm;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of recovery step 3: the required "phone" the code was sent to (RecoveryStep3NavCmd writes it).
 */
public final class RecoveryStep3Args {
    public final HashMap arguments = new HashMap();

    public RecoveryStep3Args() {
    }

    @SuppressWarnings("unchecked")
    public RecoveryStep3Args(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RecoveryStep3Args fromBundle(@NonNull Bundle bundle) {
        RecoveryStep3Args __args = new RecoveryStep3Args();
        // The phone is read only when NavArgsChecker reports the key. A key that is present but
        // holds null is rejected the same way as one that is absent.
        String phone = NavArgsChecker.hasArgument(RecoveryStep3Args.class, bundle, "phone") ? bundle.getString("phone") : null;
        if (phone == null) {
            throw new IllegalArgumentException("Required argument \"phone\" is missing or null");
        }
        __args.arguments.put("phone", phone);
        return __args;
    }

    @NonNull
    public String getPhone() {
        // Returns whatever fromBundle or the map constructor stored under "phone"; a value that is
        // not a String fails here with ClassCastException.
        return (String) arguments.get("phone");
    }
}
