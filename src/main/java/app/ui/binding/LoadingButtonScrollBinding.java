/*
 * Binds a NestedScrollView root holding a title text and a LoadingButton. The constructor stores
 * the three views, and getRoot() returns the scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;


public final class LoadingButtonScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LoadingButton sendButton;

    public LoadingButtonScrollBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView titleText, @NonNull LoadingButton submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        // The third constructor argument is named submitButton, but it is stored in the field
        // sendButton. Code using this binding must read sendButton.
        this.sendButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
