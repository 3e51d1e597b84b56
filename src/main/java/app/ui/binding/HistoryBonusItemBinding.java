/*
 * Inflates the item_history_event_bonus layout detached from its parent and checks its required
 * children in a fixed order: the bonus image, the name text, then the value text. When all are
 * present it returns a binding around the root ConstraintLayout. Otherwise it throws, naming the
 * first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

import androidx.viewbinding.ViewBinding;

/**
 * layout <layout/item_history_event_bonus.xml
 */

public final class HistoryBonusItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameters come as title, value, root, unlike the field order, so callers must follow this
     * signature.
     */
    public HistoryBonusItemBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootLayout
    ){
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static HistoryBonusItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup parent
    ) {
        // attachToRoot is false and there is no attach option, so the caller must add the returned
        // root to parent itself.
        View root = layoutInflater.inflate(R.layout.item_history_event_bonus, parent, false);
        // id первого не найденного обязательного view
        int viewId = R.id.bonus_image_view;
        // viewId moves forward only after a lookup succeeds, or is set after a failed one. For
        // example, if the image and name are found but the value is null, viewId ends at
        // value_text_view and that id reaches the throw.
        if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.bonus_image_view) != null) {
            viewId = R.id.name_text_view;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, R.id.name_text_view);
            if (titleText != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other type would
                // throw ClassCastException here.
                ConstraintLayout rootView = (ConstraintLayout) root;
                AppCompatTextView valueText = ViewBindings.findChildViewById(root, R.id.value_text_view);
                if (valueText != null) {
                    return new HistoryBonusItemBinding(titleText, valueText, rootView);
                }
                viewId = R.id.value_text_view;
            }
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the view readably.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
