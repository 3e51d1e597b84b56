/*
 * Holds a scrollable form with two AddDocumentButton views and a LoadingButton, rooted at a
 * NestedScrollView that getRoot() returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.AddDocumentButton;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class ButtonsFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AddDocumentButton firstButton;

    @NonNull
    public final AddDocumentButton secondButton;

    @NonNull
    public final LoadingButton sendButton;

    /**
     * The two AddDocumentButton arguments are matched only by position, so swapping them compiles;
     * the third argument, loadButton, is stored in the field sendButton.
     */
    public ButtonsFormBinding(@NonNull NestedScrollView rootView,
            @NonNull AddDocumentButton firstButton, @NonNull AddDocumentButton secondButton,
            @NonNull LoadingButton loadButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.sendButton = loadButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
