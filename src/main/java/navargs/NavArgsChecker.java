package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Shared check of the generated *Args.fromBundle methods: the bundle reads its values with the
 * class loader of the Args class, then tells whether the argument key is present.
 */
public final class NavArgsChecker {
    private NavArgsChecker() {
    }

    public static boolean hasArgument(@NonNull Class<?> argsClass, @NonNull Bundle bundle, @NonNull String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
