/*
 * Holds the single navigation argument isLike, a required boolean, in a raw HashMap filled either
 * by fromBundle from a Bundle or by copying a caller's map. The getter, equals, hashCode and
 * toString all read the value through getIsLike.
 */
package feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.NavArgsChecker;

import java.util.HashMap;

public final class FeedbackStep2FragmentArgs {
    public final HashMap arguments = new HashMap();

    public FeedbackStep2FragmentArgs() {
    }

    public FeedbackStep2FragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FeedbackStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        FeedbackStep2FragmentArgs __result = new FeedbackStep2FragmentArgs();
        // When the check fails an IllegalArgumentException is thrown, since no default value
        // exists.
        if (NavArgsChecker.hasArgument(FeedbackStep2FragmentArgs.class, bundle, "isLike")) {
            boolean isLike;
            isLike = bundle.getBoolean("isLike");
            __result.arguments.put("isLike", isLike);
        } else {
            throw new IllegalArgumentException("Required argument \"isLike\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final boolean getIsLike() {
        // Unboxes the stored Boolean, so the key must be present; a map without it makes this cast
        // throw NullPointerException, and equals, hashCode and toString inherit that requirement.
        return (boolean) arguments.get("isLike");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedbackStep2FragmentArgs that = (FeedbackStep2FragmentArgs) object;
        if (arguments.containsKey("isLike") != that.arguments.containsKey("isLike")) {
            return false;
        }
        if (getIsLike() != that.getIsLike()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // true hashes to 32 and false to 31.
        result = 31 * result + (getIsLike() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FeedbackStep2FragmentArgs{"
                + "isLike=" + getIsLike()
                + "}";
    }
}
