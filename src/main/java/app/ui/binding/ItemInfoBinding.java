/*
 * Inflates or binds the item_info layout, a ConstraintLayout root with an icon, a title and a
 * value text. inflate builds the tree and passes the root to bind, which finds the three children
 * by id and constructs the binding.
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
import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Unlike most bindings here, the root comes last; titleText and valueText share a type, so
     * swapping them compiles but shows text in the wrong view.
     */
    public ItemInfoBinding(@NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the root is added just below when attachToParent
        // is true, which then needs a non-null parent.
        View rootView = inflater.inflate(R.layout.item_info, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        return new ItemInfoBinding((AppCompatImageView) Views.required(rootView, R.id.icon_image),
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                (AppCompatTextView) Views.required(rootView, R.id.value_text),
                (ConstraintLayout) rootView);
    }
}
