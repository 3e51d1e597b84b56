/*
 * Binds an existing FrameLayout after checking that eight named children are present, then wraps
 * only the root. Each id is tried in turn inside a labeled block; the first absent child breaks
 * out, and the code after the block turns that id into its resource name and throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

public final class ShimmerBonusBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;


    public ShimmerBonusBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerBonusBinding bind(@NonNull View rootView) {

        // Every required child must be present; otherwise the missing id is reported.
        int id;
        // break missingId jumps past the return, so the statements after the block run only when a
        // child is missing and id still names it.
        missingId: {
            id = R.id.action_button_shimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.card_view;
            // Assigning to a typed local inserts a cast, so card_view must be a CardView and
            // content a ConstraintLayout; the other ids are only null-checked and may be any View.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chest_image_view_shimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.freebet_label_shimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.info_text_view_1_shimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.info_text_view_2_shimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.level_bonus_label_text_view_simmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root is cast only after all checks pass, so a missing child is reported before a
            // wrong root type.
            FrameLayout rootView1 = (FrameLayout) rootView;
            return new ShimmerBonusBinding(rootView1);
        }
        // Example: if card_view is missing, id still holds its value and the message names
        // card_view's resource; later ids are never checked.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
