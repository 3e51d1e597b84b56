package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentsScreenBundle;

import java.util.HashMap;

import t1.u_2;

/**
 * Global action to the deposit payments screen; carries paymentsScreenBundle and ixreRenBundle, the keys PaymentsFragmentArgs reads.
 */
public final class DepositPaymentsAction implements u_2 {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public DepositPaymentsAction(@NonNull PaymentsScreenBundle paymentsScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        arguments.put("paymentsScreenBundle", paymentsScreenBundle);
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int a() {
        return R.id.action_global_depositPaymentsFragment;
    }

    @NonNull
    @Override
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentsScreenBundle", (PaymentsScreenBundle) arguments.get("paymentsScreenBundle"));
        bundle.putSerializable("ixreRenBundle", (IxreRenBundle) arguments.get("ixreRenBundle"));
        return bundle;
    }
}
