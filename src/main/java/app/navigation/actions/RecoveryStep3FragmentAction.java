/*
 * Wraps a phone number as navigation directions to recovery step 3. The constructor stores it, and
 * getArguments writes it under the same key into a new Bundle.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

/**
 * Global action to recovery step 3; carries phone.
 */
public final class RecoveryStep3FragmentAction implements NavDirections {
    /**
     * Public and mutable, but getArguments reads only the phone key, so any other entries put here
     * are not sent.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public RecoveryStep3FragmentAction(@NonNull String phone) {
        arguments.put("phone", phone);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_recoveryStep3Fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", (String) arguments.get("phone"));
        return bundle;
    }
}
