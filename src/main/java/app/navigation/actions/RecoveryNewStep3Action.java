/*
 * Wraps one recovery step 3 bundle as navigation directions. The constructor stores it under its
 * key, and getActionId and getArguments give the controller the target action and the Bundle to
 * send.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.RecoveryNewStep3Bundle;

import java.util.HashMap;

/**
 * Global action to recovery (new) step 3; carries recoveryNewStep3Bundle, the key the screen reads.
 */
public final class RecoveryNewStep3Action implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public RecoveryNewStep3Action(@NonNull RecoveryNewStep3Bundle recoveryNewStep3Bundle) {
        arguments.put("recoveryNewStep3Bundle", recoveryNewStep3Bundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_recoveryNewStep3Fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle is built anew from the map on each call, so the latest value under this key
        // is the one sent.
        bundle.putSerializable("recoveryNewStep3Bundle", (RecoveryNewStep3Bundle) arguments.get("recoveryNewStep3Bundle"));
        return bundle;
    }
}
