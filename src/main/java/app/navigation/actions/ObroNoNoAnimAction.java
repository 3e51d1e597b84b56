/*
 * Wraps an ixreRenBundle as navigation directions to the ObroNo destination under its no-animation
 * action id; getArguments copies the stored bundle into a new Bundle.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.util.HashMap;

/**
 * Global action to the ObroNo screen without the transition animation; carries ixreRenBundle.
 */
public final class ObroNoNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ObroNoNoAnimAction(@NonNull IxreRenBundle ixreRenBundle) {
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_obroNoFragment_no_anim;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The cast compiles only because IxreRenBundle is Serializable. A value of another type
        // put under this key fails here with ClassCastException.
        bundle.putSerializable("ixreRenBundle", (IxreRenBundle) arguments.get("ixreRenBundle"));
        return bundle;
    }
}
