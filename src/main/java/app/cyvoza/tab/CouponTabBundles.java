/*
 * Reads the CouponTabBundle stored under a fixed key from a Bundle, using the typed
 * getSerializable lookup.
 */
package app.cyvoza.tab;

import android.os.Bundle;

import com.welteza.app.model.CouponTabBundle;

import java.io.Serializable;

public final class CouponTabBundles {

    public static Serializable getCouponTabBundle(Bundle b) {
        return b.getSerializable("coupon_tab_bundle_key", CouponTabBundle.class);
    }
}
