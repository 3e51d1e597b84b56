package verification.flow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import navargs.NavArgsChecker;

import java.util.HashMap;

/**
 * Arguments of the verification problems screen: the "message" that VerificationProblemsNavCmd and
 * ActionGlobalVerificationProblemsFragment write. It may be null; the screen then shows its
 * default text.
 */
public final class VerificationProblemsArgs {
    public final HashMap arguments = new HashMap();

    private VerificationProblemsArgs() {
    }

    @SuppressWarnings("unchecked")
    public VerificationProblemsArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VerificationProblemsArgs fromBundle(@NonNull Bundle bundle) {
        VerificationProblemsArgs __args = new VerificationProblemsArgs();
        __args.arguments.put("message", NavArgsChecker.hasArgument(VerificationProblemsArgs.class, bundle, "message") ? bundle.getString("message") : null);
        return __args;
    }

    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }
}
