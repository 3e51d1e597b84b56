/*
 * Lets any single view be handled where a ViewBinding is expected, with no references to child
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one plain View, returned unchanged by getRoot().
 */
public final class ViewHolderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Any View subclass is accepted, because the field type is plain View.
     */
    public ViewHolderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
