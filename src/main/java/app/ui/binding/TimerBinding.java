/*
 * Holds a root View and two TimerPartSwitcher widgets, all set once by the constructor, with
 * getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.TimerPartSwitcher;

import androidx.viewbinding.ViewBinding;

public final class TimerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TimerPartSwitcher firstTimerPart;

    @NonNull
    public final TimerPartSwitcher secondTimerPart;

    /**
     * Both switchers share a type, so the argument order alone decides which becomes
     * firstTimerPart and which becomes secondTimerPart.
     */
    public TimerBinding(
            @NonNull View rootView,
            @NonNull TimerPartSwitcher firstTimerPart,
            @NonNull TimerPartSwitcher secondTimerPart
    ) {
        this.rootView = rootView;
        this.firstTimerPart = firstTimerPart;
        this.secondTimerPart = secondTimerPart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
