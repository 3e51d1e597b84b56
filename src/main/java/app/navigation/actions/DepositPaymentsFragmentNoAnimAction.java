/*
 * Carries the same two arguments as DepositPaymentsAction under the no-animation action id. The
 * constructor stores the payments and ixreRen bundles, and getArguments copies both into a new
 * Bundle.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentsScreenBundle;

import java.util.HashMap;

/**
 * Global action to the deposit payments screen without the transition animation; carries paymentsScreenBundle and ixreRenBundle, the keys PaymentsFragmentArgs reads.
 */
public final class DepositPaymentsFragmentNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public DepositPaymentsFragmentNoAnimAction(@NonNull PaymentsScreenBundle paymentsScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        arguments.put("paymentsScreenBundle", paymentsScreenBundle);
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int getActionId() {
        // Only this id differs from DepositPaymentsAction, so both actions deliver identical
        // arguments.
        return R.id.action_global_depositPaymentsFragment_no_anim;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is written once per call, using whatever the map holds at that moment.
        bundle.putSerializable("paymentsScreenBundle", (PaymentsScreenBundle) arguments.get("paymentsScreenBundle"));
        bundle.putSerializable("ixreRenBundle", (IxreRenBundle) arguments.get("ixreRenBundle"));
        return bundle;
    }
}
