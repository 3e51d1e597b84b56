/*
 * Binds a ConstraintLayout that carries an icon, a title and a RecyclerView. inflate creates the
 * tree from R.layout.image_list and forwards it to bind, which finds each child by id with
 * Views.required, casts it to its type and calls the constructor. bind can also be used on a tree
 * that already exists.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The argument order is icon, title, root, list, which differs from the field order; because
     * every type differs, a misordered call does not compile.
     */
    public ImageListBinding(@NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent but not attached, and it is added only when
        // attachToParent is true, which then requires a non-null parent.
        View rootView = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The root is cast to ConstraintLayout and the children to their own types; a mismatch in the
     * layout throws ClassCastException here.
     */
    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        return new ImageListBinding((AppCompatImageView) Views.required(rootView, R.id.icon_image),
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                (ConstraintLayout) rootView,
                (RecyclerView) Views.required(rootView, R.id.recycler_view));
    }
}
