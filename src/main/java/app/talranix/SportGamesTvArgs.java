/*
 * Reads the screen's arguments out of a Bundle into a map and hands them back through typed
 * getters. The getters rely on fromBundle having filled that map. An instance built with the plain
 * constructor has an empty map, and both getters then return null.
 */
package app.talranix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.model.IxreRenBundle;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of the sport games TV screen, as ActionGlobalSportGamesTvFragment and
 * SportGamesTvNavCmd write them: an optional "product" (the game to open) and the required
 * "ixreRenBundle".
 */
public final class SportGamesTvArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static SportGamesTvArgs fromBundle(@NonNull Bundle bundle) {
        SportGamesTvArgs __args = new SportGamesTvArgs();
        // When the product argument is absent, null is stored, so getSport returns null instead of
        // failing.
        __args.arguments.put("product", NavArgsChecker.hasArgument(SportGamesTvArgs.class, bundle, "product") ? bundle.getString("product") : null);
        // A present value of another type would fail this cast with ClassCastException.
        IxreRenBundle ixreRenBundle = bundle.containsKey("ixreRenBundle") ? (IxreRenBundle) bundle.getSerializable("ixreRenBundle") : null;
        // A missing key and a key mapped to null are rejected alike, which is what lets
        // getIxreRenBundle be marked non-null.
        if (ixreRenBundle == null) {
            throw new IllegalArgumentException("Required argument \"ixreRenBundle\" is missing or null");
        }
        __args.arguments.put("ixreRenBundle", ixreRenBundle);
        return __args;
    }

    @Nullable
    public String getSport() {
        // Returns the "product" entry, although the getter is named for sport.
        return (String) arguments.get("product");
    }

    @NonNull
    public IxreRenBundle getIxreRenBundle() {
        return (IxreRenBundle) arguments.get("ixreRenBundle");
    }
}
