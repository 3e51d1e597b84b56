/*
 * Origin tags for a reported value, each holding a short text form in value.
 */
package app.init;

import org.jetbrains.annotations.NotNull;

public enum Source {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    @NotNull
    public final String value;

    Source(String value) {
        this.value = value;
    }
}
