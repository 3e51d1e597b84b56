/*
 * Inflates the custom_list layout and gathers its views into a binding. inflate creates the view
 * tree, attaches it if asked, then delegates to bind, which casts the root to FrameLayout and
 * looks up the two list children by id.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welteza.app.uiCore.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CustomListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CustomRecyclerView customRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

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

    @NonNull
    public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view. Attachment then happens only once, in the branch below.
        View rootView = inflater.inflate(R.layout.custom_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static CustomListBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, and the two ids must yield a CustomRecyclerView and a
        // RecyclerView. A view of another type makes the cast throw ClassCastException.
        return new CustomListBinding((FrameLayout) rootView,
                (CustomRecyclerView) Views.required(rootView, R.id.custom_recycler_view),
                (RecyclerView) Views.required(rootView, R.id.recycler_view));
    }
}
