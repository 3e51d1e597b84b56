/*
 * Binds the event_card layout, a ConstraintLayout root with three divider views, a title, a
 * subtitle, an icon and a second ConstraintLayout named contentLayout. inflate creates the tree
 * unattached, adds it to the parent only when asked, and hands it to bind. bind fetches each child
 * by id through Views.required and casts it to the field's type. getRoot exposes the outer
 * ConstraintLayout.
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

public final class EventCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View footerDivider;

    /**
     * Arguments follow the field order, and bind passes them in this same order, so adding a view
     * means changing the fields, this signature and bind together.
     */
    public EventCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View topDivider,
            @NonNull AppCompatTextView titleText,
            @NonNull View bottomDivider,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View footerDivider
    ) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params; the addView
        // below performs the actual attach when it is requested.
        View rootView = inflater.inflate(R.layout.event_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static EventCardBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout, or a child whose widget type differs from its
        // cast, throws ClassCastException here before any binding exists.
        return new EventCardBinding((ConstraintLayout) rootView,
                Views.required(rootView, R.id.top_divider),
                (AppCompatTextView) Views.required(rootView, R.id.title_text),
                Views.required(rootView, R.id.bottom_divider),
                (AppCompatImageView) Views.required(rootView, R.id.icon_image),
                (AppCompatTextView) Views.required(rootView, R.id.subtitle_text),
                (ConstraintLayout) Views.required(rootView, R.id.content_layout),
                Views.required(rootView, R.id.footer_divider));
    }
}
