/*
 * Reads "select_country_bundle" from a Bundle as a SelectCountryBundle, or null when absent or
 * mistyped.
 */
package app.selectcountry;

import android.os.Bundle;

import java.io.Serializable;

public final class SelectCountryBundleReader {
    public static Serializable getSelectCountryBundle(Bundle bundle) {
        return bundle.getSerializable("select_country_bundle", SelectCountryBundle.class);
    }
}
