/*
 * Holds references for a search-plus-list screen: a ConstraintLayout root, a search icon and
 * input, a RecyclerView for items and a FrameLayout for the empty state. A caller builds it once
 * and then reads the final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ConstraintSearchListBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout emptyContainerView;
    @NonNull public final RecyclerView itemsRecyclerView;
    @NonNull public final AppCompatImageView searchIcon;
    @NonNull public final AppCompatEditText searchInput;
    /**
     * The argument order (root, list, icon, input, empty container) differs from the field order.
     * Every argument has a distinct type, so a misplaced argument fails to compile instead of
     * binding the wrong view.
     */
    public ConstraintSearchListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemsRecyclerView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchInput,
            @NonNull FrameLayout emptyContainerView
    ) {
        this.rootView = rootView;
        this.emptyContainerView = emptyContainerView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
