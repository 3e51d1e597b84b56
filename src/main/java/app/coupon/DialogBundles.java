/*
 * Reads two typed Serializable extras from a Bundle by fixed keys and returns them widened to
 * Serializable, so callers must cast them back.
 */
package app.coupon;

import android.os.Bundle;

import app.auth2.AuthPageBundle;
import com.welteza.app.model.CouponDialogBundle;

import java.io.Serializable;

public final class DialogBundles {

    public static Serializable getCouponDialogBundle(Bundle b) {
        return b.getSerializable("COUPON_DIALOG_BUNDLE", CouponDialogBundle.class);
    }

    public static Serializable getAuthPageBundle(Bundle b) {
        return b.getSerializable("auth_page_bundle", AuthPageBundle.class);
    }
}
