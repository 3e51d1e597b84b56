/*
 * Keeps the payment form's navigation arguments in one untyped map keyed by argument name.
 * fromBundle fills the map from a Bundle, and the getters cast each entry back to its type.
 */
package solvavan;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.Payment;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of the payment form screen (SolvaVanFragment), as SolvaVanNavCmd and SolvaVanDirections
 * write them: the chosen "payment" method, the entered "amount" and the "ixreRenBundle", all required.
 */
public final class SolvaVanNavCmdArgs {
    /**
     * The map is raw, so a wrong type under a key goes unnoticed until its getter casts it and
     * throws ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public SolvaVanNavCmdArgs() {
    }

    @SuppressWarnings("unchecked")
    public SolvaVanNavCmdArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SolvaVanNavCmdArgs fromBundle(@NonNull Bundle bundle) {
        SolvaVanNavCmdArgs __args = new SolvaVanNavCmdArgs();
        // All three keys are required. The first one that is missing or null throws, so fromBundle
        // never returns a partly filled object.
        for (String key : new String[]{"payment", "amount", "ixreRenBundle"}) {
            // When NavArgsChecker reports the key as absent, the value counts as null and fails
            // the check below, just like a stored null.
            Object value = NavArgsChecker.hasArgument(SolvaVanNavCmdArgs.class, bundle, key) ? bundle.get(key) : null;
            if (value == null) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing or null");
            }
            __args.arguments.put(key, value);
        }
        return __args;
    }

    @NonNull
    public Payment getPayment() {
        return (Payment) arguments.get("payment");
    }

    @NonNull
    public String getAmount() {
        return (String) arguments.get("amount");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }
}
