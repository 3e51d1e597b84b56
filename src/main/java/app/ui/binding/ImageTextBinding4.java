/*
 * Binds the image_text_4 layout, a ConstraintLayout holding left and right icons, a title, a value
 * text and a second ConstraintLayout named contentLayout. inflate builds the views unattached,
 * attaches them only when asked, and then calls bind. bind fetches each child by id through
 * Views.required and casts it, and the root itself is cast to ConstraintLayout.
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

public final class ImageTextBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView valueText;

    public ImageTextBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's layout params apply to the root
        // without adding it yet.
        View rootView = inflater.inflate(R.layout.image_text_4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any addView, so the binding wraps the same view instance that was
        // attached.
        return bind(rootView);
    }

    @NonNull
    public static ImageTextBinding4 bind(@NonNull View rootView) {
        // Arguments are built in constructor order. A child of another widget type throws
        // ClassCastException before any binding is created.
        return new ImageTextBinding4((ConstraintLayout) rootView,
                (AppCompatImageView) Views.required(rootView, R.id.left_icon),
                (AppCompatImageView) Views.required(rootView, R.id.right_icon),
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                (ConstraintLayout) Views.required(rootView, R.id.content_layout),
                (AppCompatTextView) Views.required(rootView, R.id.value_text));
    }
}
