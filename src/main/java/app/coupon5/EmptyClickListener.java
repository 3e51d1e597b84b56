/*
 * Ignores every click; onClick has an empty body.
 */
package app.coupon5;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
