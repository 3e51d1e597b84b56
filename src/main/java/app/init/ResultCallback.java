/*
 * Receives either an error or a string value tagged with its Source.
 */
package app.init;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onError(Throwable error);

    void onResult(String value, @NotNull Source source);
}
