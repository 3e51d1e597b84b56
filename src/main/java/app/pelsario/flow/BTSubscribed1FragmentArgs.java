/*
 * Reads the required boolean "needUpdate" navigation argument from a Bundle into the values map.
 * getNeedUpdate exposes it, and equality, hash and text depend only on that flag.
 */
package app.pelsario.flow;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import java.util.HashMap;

public final class BTSubscribed1FragmentArgs {
    public final HashMap values;

    public BTSubscribed1FragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Entries are copied without checks; a map lacking "needUpdate" makes getNeedUpdate throw when
     * it unboxes.
     */
    public BTSubscribed1FragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }

    @NonNull
    public static BTSubscribed1FragmentArgs fromBundle(@NonNull Bundle bundle) {
        BTSubscribed1FragmentArgs __result = new BTSubscribed1FragmentArgs();
        // Only a present argument is read; absence throws below, since no default is given.
        if (NavArgsChecker.hasArgument(BTSubscribed1FragmentArgs.class, bundle, "needUpdate")) {
            __result.values.put("needUpdate", Boolean.valueOf(bundle.getBoolean("needUpdate")));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"needUpdate\" is missing and does not have an android:defaultValue");
    }

    public final boolean getNeedUpdate() {
        // Unboxing needs the key, so a holder built from a map without "needUpdate" throws
        // NullPointerException here, and equals, hashCode and toString reach this too.
        return ((Boolean) this.values.get("needUpdate")).booleanValue();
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
        BTSubscribed1FragmentArgs that = (BTSubscribed1FragmentArgs) object;
        if (this.values.containsKey("needUpdate") != that.values.containsKey("needUpdate") || getNeedUpdate() != that.getNeedUpdate()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: true hashes to 32, false to 31.
        return (getNeedUpdate() ? 1 : 0) + 31;
    }

    @Override
    public final String toString() {
        return "BTSubscribed1FragmentArgs{needUpdate=" + getNeedUpdate() + "}";
    }
}
