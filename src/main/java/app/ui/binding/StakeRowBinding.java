/*
 * Exposes a row's root view and its HorizontalScrollView as the only two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.MatchStakeView;

import androidx.viewbinding.ViewBinding;

public final class StakeRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HorizontalScrollView stakesContainerHorizontalScrollView;

    /**
     * Besides the root and scroll view, the constructor takes ten MatchStakeView arguments but
     * stores none of them, so those views are reachable only through the view tree under rootView.
     * The scroll view, passed last, becomes stakesContainerHorizontalScrollView.
     */
    public StakeRowBinding(
            @NonNull View rootView,
            @NonNull MatchStakeView fifthStakeView,
            @NonNull MatchStakeView firstStakeView,
            @NonNull MatchStakeView fourthStakeView,
            @NonNull MatchStakeView secondStakeView,
            @NonNull MatchStakeView seventhStakeView,
            @NonNull MatchStakeView sixthStakeView,
            @NonNull MatchStakeView thirdStakeView,
            @NonNull MatchStakeView firstBadgeView,
            @NonNull MatchStakeView secondBadgeView,
            @NonNull MatchStakeView thirdBadgeView,
            @NonNull HorizontalScrollView scrollView
    ) {
        this.rootView = rootView;
        this.stakesContainerHorizontalScrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
