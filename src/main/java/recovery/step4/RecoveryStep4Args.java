/*
 * Keeps recovery step 4's navigation arguments in a map. fromBundle lets NavArgsChecker set the
 * class loader and check the key, reads "recoveryBundle" as a Serializable, and getRecoveryBundle
 * casts it back.
 */
package recovery.step4;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.model.RecoveryStep4Bundle;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of recovery step 4: the required "recoveryBundle" (phone and SMS code) that
 * RecoveryStep4NavCmd and ActionGlobalRecoveryStep4Fragment write.
 */
public final class RecoveryStep4Args {
    public final HashMap arguments = new HashMap();

    private RecoveryStep4Args() {
    }

    @SuppressWarnings("unchecked")
    public RecoveryStep4Args(@NonNull HashMap argumentsMap) {
        // Copies the map as given; unlike fromBundle, no key is checked here.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RecoveryStep4Args fromBundle(@NonNull Bundle bundle) {
        RecoveryStep4Args __args = new RecoveryStep4Args();
        // A missing key and a stored null both end in the exception below. A value of another type
        // fails the cast with ClassCastException.
        RecoveryStep4Bundle recoveryBundle = NavArgsChecker.hasArgument(RecoveryStep4Args.class, bundle, "recoveryBundle")
                ? (RecoveryStep4Bundle) bundle.getSerializable("recoveryBundle") : null;
        if (recoveryBundle == null) {
            throw new IllegalArgumentException("Required argument \"recoveryBundle\" is missing or null");
        }
        __args.arguments.put("recoveryBundle", recoveryBundle);
        return __args;
    }

    @NonNull
    public RecoveryStep4Bundle getRecoveryBundle() {
        // Returns null when the map lacks the key, which a map passed to the public constructor
        // may do.
        return (RecoveryStep4Bundle) arguments.get("recoveryBundle");
    }
}
