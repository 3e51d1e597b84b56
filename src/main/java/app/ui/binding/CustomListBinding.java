package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welteza.app.uiCore.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a CustomRecyclerView and a RecyclerView as separate fields.
 */
public final class CustomListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CustomRecyclerView customRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both lists are stored exactly as given. Nothing here checks how they sit in the view tree.
     */
    public CustomListBinding(
            @NonNull FrameLayout rootView,
            @NonNull CustomRecyclerView customRecyclerView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.customRecyclerView = customRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
