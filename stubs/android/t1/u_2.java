// Stand-in for the obfuscated name t1.u_2 of androidx.navigation.NavDirections: a() is the action id and
// b() the arguments. It hands both on to the real NavDirections, so NavController.navigate() takes it.
package t1;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public interface u_2 extends NavDirections {
    int a();

    @NonNull
    Bundle b();

    @Override
    default int getActionId() {
        return a();
    }

    @NonNull
    @Override
    default Bundle getArguments() {
        return b();
    }
}
