/*
 * Holds two plain views: the root and one primary view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class ViewPairBinding implements ViewBinding {

    @NonNull public final View rootView;
    @NonNull public final View primaryView;
    /**
     * Both arguments are plain Views, so passing them in reverse order compiles and makes the
     * wrong one the root.
     */
    public ViewPairBinding(
            @NonNull View rootView,
            @NonNull View primaryView
    ) {
        this.rootView = rootView;
        this.primaryView = primaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
