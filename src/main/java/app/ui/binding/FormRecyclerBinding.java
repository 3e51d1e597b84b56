package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;


/**
 * Holds seven views; fields are final and getRoot() returns rootView, never overlayFrame, though both
 * are FrameLayouts.
 */
public final class FormRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadingButton applyButton;

    @NonNull
    public final EditTextWrapper promoCodeEditText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final ConstraintLayout topContent;

    /**
     * Parameter order matches field order. rootView and overlayFrame share a type, so swapping
     * them still compiles and getRoot() would return the overlay.
     */
    public FormRecyclerBinding(@NonNull FrameLayout rootView,
            @NonNull LoadingButton submitButton, @NonNull EditTextWrapper inputField,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull FrameLayout overlayFrame, @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.applyButton = submitButton;
        this.promoCodeEditText = inputField;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefresh;
        this.toolbarContainer = overlayFrame;
        this.topContent = footerLayout;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
