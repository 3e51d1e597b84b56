/*
 * Reads "ixreRenBundle" from a Bundle as an IxreRenBundle, or null when absent or mistyped.
 */
package app.burgermenu;

import android.os.Bundle;

import com.welteza.app.model.IxreRenBundle;

import java.io.Serializable;

public final class IxreRenBundleReader {
    public static Serializable getIxreRenBundle(Bundle bundle) {
        return bundle.getSerializable("ixreRenBundle", IxreRenBundle.class);
    }
}
