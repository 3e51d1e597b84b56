package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;
import com.welteza.app.model.PaymentsScreenBundle;

import java.util.HashMap;

import t1.u_2;

/**
 * Global action to the deposit payments screen without the transition animation; carries paymentsScreenBundle and ixreRenBundle, the keys PaymentsFragmentArgs reads.
 */
public final class DepositPaymentsFragmentNoAnimAction implements u_2 {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public DepositPaymentsFragmentNoAnimAction(@NonNull PaymentsScreenBundle paymentsScreenBundle, @NonNull IxreRenBundle ixreRenBundle) {
        arguments.put("paymentsScreenBundle", paymentsScreenBundle);
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int a() {
        return R.id.action_global_depositPaymentsFragment_no_anim;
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
