/*
 * Same three arguments as LorbetiaFragmentAction under the no-animation action id: the constructor
 * stores the url and ixreRenBundle, and getArguments adds a sendUpdateSeen flag that defaults to
 * false.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.bet.R;
import com.welteza.app.model.IxreRenBundle;

import java.util.HashMap;

/**
 * Global action to the Lorbetia screen without the transition animation; carries url, ixreRenBundle, sendUpdateSeen.
 */
public final class LorbetiaFragmentNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public LorbetiaFragmentNoAnimAction(String url, @NonNull IxreRenBundle ixreRenBundle) {
        // url has no non-null annotation; a null url is stored and reaches the Bundle as a null
        // string.
        arguments.put("url", url);
        arguments.put("ixreRenBundle", ixreRenBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_lorbetiaFragment_no_anim;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", (String) arguments.get("url"));
        bundle.putSerializable("ixreRenBundle", (IxreRenBundle) arguments.get("ixreRenBundle"));
        // True only when a caller has put true under this key in arguments.
        bundle.putBoolean("sendUpdateSeen", arguments.containsKey("sendUpdateSeen") ? (Boolean) arguments.get("sendUpdateSeen") : false);
        return bundle;
    }
}
