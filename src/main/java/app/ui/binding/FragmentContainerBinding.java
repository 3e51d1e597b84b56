package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds only a fragment container, which is also what b() returns.
 */
public final class FragmentContainerBinding implements j2.a_2 {
    @NonNull
    public final FragmentContainerView rootView;

    public FragmentContainerBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
