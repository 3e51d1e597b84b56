/*
 * Holds the views of the main screen: a CoordinatorLayout root with a BottomAppBar, a series of
 * tab slots built from FrameLayout containers, icons and labels, plus a CouponButton, a
 * NotAuthButtons group, an OrdinarView and several dividers. The class only stores references. The
 * constructor copies its 26 arguments into the matching final fields, and getRoot returns the
 * coordinator. Nothing here reacts to clicks or changes view state, so all behaviour lives in the
 * code that reads these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final BottomAppBar bottomAppBar;

    /**
     * Each of the first four slots is a container, icon and label triple, kept in that order in
     * both the field declarations and the constructor.
     */
    @NonNull
    public final FrameLayout firstTabContainer;

    @NonNull
    public final AppCompatImageView firstTabIcon;

    @NonNull
    public final AppCompatTextView firstTabText;

    @NonNull
    public final FrameLayout secondTabContainer;

    @NonNull
    public final AppCompatImageView secondTabIcon;

    @NonNull
    public final AppCompatTextView secondTabText;

    @NonNull
    public final FrameLayout thirdTabContainer;

    @NonNull
    public final AppCompatImageView thirdTabIcon;

    @NonNull
    public final AppCompatTextView thirdTabText;

    @NonNull
    public final FrameLayout fourthTabContainer;

    @NonNull
    public final AppCompatImageView fourthTabIcon;

    @NonNull
    public final AppCompatTextView fourthTabText;

    /**
     * From the fifth container on, the grouping changes. fifthTabContainer is followed by a plain
     * View divider, then by sixthTabIcon and sixthTabText with no sixth container field. The
     * seventh slot is again a full container, icon and label triple.
     */
    @NonNull
    public final FrameLayout fifthTabContainer;

    @NonNull
    public final View fifthTabDivider;

    @NonNull
    public final AppCompatImageView sixthTabIcon;

    @NonNull
    public final AppCompatTextView sixthTabText;

    @NonNull
    public final FrameLayout seventhTabContainer;

    @NonNull
    public final AppCompatImageView seventhTabIcon;

    @NonNull
    public final AppCompatTextView seventhTabText;

    /**
     * The fields after the tab slots are, in order, the coupon button, a divider, the
     * not-authenticated button group, the OrdinarView and a bottom divider.
     */
    @NonNull
    public final CouponButton couponButton;

    @NonNull
    public final View buttonDivider;

    @NonNull
    public final NotAuthButtons notAuthButtons;

    @NonNull
    public final OrdinarView ordinarView;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are positional, and many share a type: six image views, six text views, six frames
     * and three plain Views. A shifted argument therefore compiles silently and binds the wrong
     * view to a field, so callers must keep the exact order of this parameter list.
     */
    public MainBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull BottomAppBar bottomAppBar,
            @NonNull FrameLayout firstTabContainer,
            @NonNull AppCompatImageView firstTabIcon,
            @NonNull AppCompatTextView firstTabText,
            @NonNull FrameLayout secondTabContainer,
            @NonNull AppCompatImageView secondTabIcon,
            @NonNull AppCompatTextView secondTabText,
            @NonNull FrameLayout thirdTabContainer,
            @NonNull AppCompatImageView thirdTabIcon,
            @NonNull AppCompatTextView thirdTabText,
            @NonNull FrameLayout fourthTabContainer,
            @NonNull AppCompatImageView fourthTabIcon,
            @NonNull AppCompatTextView fourthTabText,
            @NonNull FrameLayout fifthTabContainer,
            @NonNull View fifthTabDivider,
            @NonNull AppCompatImageView sixthTabIcon,
            @NonNull AppCompatTextView sixthTabText,
            @NonNull FrameLayout seventhTabContainer,
            @NonNull AppCompatImageView seventhTabIcon,
            @NonNull AppCompatTextView seventhTabText,
            @NonNull CouponButton couponButton,
            @NonNull View buttonDivider,
            @NonNull NotAuthButtons notAuthButtons,
            @NonNull OrdinarView ordinarView,
            @NonNull View bottomDivider
    ) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.firstTabContainer = firstTabContainer;
        this.firstTabIcon = firstTabIcon;
        this.firstTabText = firstTabText;
        this.secondTabContainer = secondTabContainer;
        this.secondTabIcon = secondTabIcon;
        this.secondTabText = secondTabText;
        this.thirdTabContainer = thirdTabContainer;
        this.thirdTabIcon = thirdTabIcon;
        this.thirdTabText = thirdTabText;
        this.fourthTabContainer = fourthTabContainer;
        this.fourthTabIcon = fourthTabIcon;
        this.fourthTabText = fourthTabText;
        this.fifthTabContainer = fifthTabContainer;
        this.fifthTabDivider = fifthTabDivider;
        this.sixthTabIcon = sixthTabIcon;
        this.sixthTabText = sixthTabText;
        this.seventhTabContainer = seventhTabContainer;
        this.seventhTabIcon = seventhTabIcon;
        this.seventhTabText = seventhTabText;
        this.couponButton = couponButton;
        this.buttonDivider = buttonDivider;
        this.notAuthButtons = notAuthButtons;
        this.ordinarView = ordinarView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
