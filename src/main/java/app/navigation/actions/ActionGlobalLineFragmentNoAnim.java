/*
 * Navigation directions for the global line action. The constructor stores the required
 * ixreRenBundle, and getArguments packs it together with sportId into a new Bundle.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.util.HashMap;

/**
 * Global action to the line screen without the transition animation; carries ixreRenBundle, sportId.
 */
public final class ActionGlobalLineFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalLineFragmentNoAnim(@NonNull IxreRenBundle ixreRenBundle) {
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_lineFragment_no_anim;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ixreRenBundle", (IxreRenBundle) arguments.get("ixreRenBundle"));
        // The constructor never puts sportId, so the bundle carries -1 unless a caller adds it to
        // the public arguments map; a non-Integer value there fails the cast.
        bundle.putInt("sportId", arguments.containsKey("sportId") ? (Integer) arguments.get("sportId") : -1);
        return bundle;
    }
}
