/*
 * Binds a ConstraintLayout root with two panel layouts, leftPanel and rightPanel, plus a title and
 * a subtitle text view. The constructor copies its five arguments into final fields, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ConstraintLayout rightPanel;

    /**
     * Three parameters are ConstraintLayouts: the root, the left panel and the right panel.
     * Passing them out of order compiles and binds the wrong container to each field.
     */
    public TwoPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout leftPanel,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull ConstraintLayout rightPanel
    ) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
