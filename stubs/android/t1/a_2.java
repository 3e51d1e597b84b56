// Stand-in for the obfuscated name t1.a_2 of androidx.navigation.ActionOnlyNavDirections: an action id
// with no arguments.
package t1;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class a_2 implements u_2 {
    private final int actionId;

    public a_2(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int a() {
        return actionId;
    }

    @NonNull
    @Override
    public Bundle b() {
        return new Bundle();
    }
}
