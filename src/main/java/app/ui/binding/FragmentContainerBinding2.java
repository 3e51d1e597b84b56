/*
 * Wraps a layout whose root is a single FragmentContainerView, with no child references. getRoot
 * returns that container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;


public final class FragmentContainerBinding2 implements ViewBinding {

    @NonNull public final FragmentContainerView rootView;
    public FragmentContainerBinding2(
            @NonNull FragmentContainerView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
