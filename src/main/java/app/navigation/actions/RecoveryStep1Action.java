/*
 * Wraps a phone number as navigation directions to recovery step 1; getArguments writes it as a
 * string into a fresh Bundle.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;

import java.util.HashMap;

/**
 * Global action to recovery step 1; carries phone.
 */
public final class RecoveryStep1Action implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public RecoveryStep1Action(@NonNull String phone) {
        arguments.put("phone", phone);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_recoveryStep1Fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored as a string entry and read back under the key the constructor used.
        bundle.putString("phone", (String) arguments.get("phone"));
        return bundle;
    }
}
