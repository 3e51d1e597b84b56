/*
 * A startup step that gets a Context and reports through a ResultCallback.
 */
package app.init;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface Initializer {
    void run(@NotNull Context context, @NotNull ResultCallback resultCallback) throws Throwable;
}
