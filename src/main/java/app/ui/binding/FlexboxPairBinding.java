/*
 * Holds two flexbox layouts, where the first is the root returned by getRoot and the second is a
 * separate flexbox. The constructor only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexboxPairBinding implements ViewBinding {
    @NonNull public final FlexboxLayout root;
    @NonNull public final FlexboxLayout secondFlexbox;

    public FlexboxPairBinding(@NonNull FlexboxLayout root, @NonNull FlexboxLayout secondFlexbox) {
        this.root = root;
        this.secondFlexbox = secondFlexbox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
