/*
 * Binds the list_with_icon layout, a ConstraintLayout with an icon and a RecyclerView. inflate
 * creates it detached, attaches it when asked, and calls bind, which fetches the two children by
 * id and casts them.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;

    public ListWithIconBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the layout params, and the explicit
        // addView decides attachment.
        View rootView = inflater.inflate(R.layout.list_with_icon, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ListWithIconBinding bind(@NonNull View rootView) {
        // The root cast requires the layout's root to be a ConstraintLayout. The RecyclerView is
        // not configured here, so the caller sets its adapter and layout manager.
        return new ListWithIconBinding((ConstraintLayout) rootView,
                (AppCompatImageView) Views.required(rootView, R.id.icon_image),
                (RecyclerView) Views.required(rootView, R.id.recycler_view));
    }
}
