/*
 * Binds an existing view of any type by finding its required title child, and keeps the root
 * uncast as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

public final class TitleBinding2 implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public TitleBinding2(@NonNull View rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBinding2 bind(@NonNull View rootView) {

        // The title child is required; otherwise the missing id is reported.
        int id;
        missingId: {
            id = R.id.title_text_view;
            // Assigning the generic result to an AppCompatTextView inserts a cast, so a title
            // child of another class throws ClassCastException instead of reaching the null check.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TitleBinding2(rootView, titleText);
        }
        // Reached only through the break, with id still holding title_text_view, so the message
        // names that resource.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
