/*
 * Restores PIN step 2's arguments from a navigation Bundle. fromBundle requires a non-null code
 * string and stores it in the map, and getCode reads it back.
 */
package app.pincode2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of PIN code step 2: the required "code" entered at step 1, to be confirmed (SavePinCodeStep2NavCmd and its action write it).
 */
public final class SavePinCodeStep2Args {
    public final HashMap arguments = new HashMap();

    public SavePinCodeStep2Args() {
    }

    @SuppressWarnings("unchecked")
    public SavePinCodeStep2Args(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SavePinCodeStep2Args fromBundle(@NonNull Bundle bundle) {
        SavePinCodeStep2Args __args = new SavePinCodeStep2Args();
        // Bundle.getString returns null when the stored value is not a string, so a value of the
        // wrong type throws the same missing-or-null exception as an absent key.
        String code = NavArgsChecker.hasArgument(SavePinCodeStep2Args.class, bundle, "code") ? bundle.getString("code") : null;
        if (code == null) {
            throw new IllegalArgumentException("Required argument \"code\" is missing or null");
        }
        __args.arguments.put("code", code);
        return __args;
    }

    @NonNull
    public String getCode() {
        return (String) arguments.get("code");
    }
}
