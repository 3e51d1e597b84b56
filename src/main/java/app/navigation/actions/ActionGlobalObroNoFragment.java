package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.util.HashMap;

import t1.u_2;

/**
 * Global action to the ObroNo screen; carries ixreRenBundle.
 */
public final class ActionGlobalObroNoFragment implements u_2 {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalObroNoFragment(@NonNull IxreRenBundle ixreRenBundle) {
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int a() {
        return R.id.action_global_obroNoFragment;
    }

    @NonNull
    @Override
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ixreRenBundle", (IxreRenBundle) arguments.get("ixreRenBundle"));
        return bundle;
    }
}
