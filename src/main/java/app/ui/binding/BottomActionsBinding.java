/*
 * Bundles a CoordinatorLayout with a coupon button, a plain content view, the not-auth buttons and
 * an OrdinarView, each stored unchanged by the constructor. getRoot() returns the coordinator, so
 * that is the view a caller adds to a hierarchy, while the others are reached through the public
 * final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

public final class BottomActionsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CouponButton couponButton;

    @NonNull
    public final View contentView;

    @NonNull
    public final NotAuthButtons notAuthButtons;

    @NonNull
    public final OrdinarView ordinarView;

    /**
     * No lookup or check happens here; each field holds exactly the reference that was passed.
     */
    public BottomActionsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CouponButton couponButton, @NonNull View contentView,
            @NonNull NotAuthButtons notAuthButtons, @NonNull OrdinarView ordinarView) {
        this.rootView = rootView;
        this.couponButton = couponButton;
        this.contentView = contentView;
        this.notAuthButtons = notAuthButtons;
        this.ordinarView = ordinarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
