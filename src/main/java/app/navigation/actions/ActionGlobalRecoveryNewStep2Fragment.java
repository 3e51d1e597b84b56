/*
 * Wraps one recovery step 2 bundle as navigation directions. The constructor stores it under its
 * key, and the navigation controller reads getActionId for the target and getArguments for the
 * Bundle the screen receives.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RecoveryNewStep2Bundle;

import java.util.HashMap;

/**
 * Global action to recovery (new) step 2; carries recoveryNewStep2Bundle, the key the screen reads.
 */
public final class ActionGlobalRecoveryNewStep2Fragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalRecoveryNewStep2Fragment(@NonNull RecoveryNewStep2Bundle recoveryNewStep2Bundle) {
        arguments.put("recoveryNewStep2Bundle", recoveryNewStep2Bundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_recoveryNewStep2Fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The map is read at call time, so a value replaced in arguments after construction is the
        // one that gets sent.
        bundle.putSerializable("recoveryNewStep2Bundle", (RecoveryNewStep2Bundle) arguments.get("recoveryNewStep2Bundle"));
        return bundle;
    }
}
