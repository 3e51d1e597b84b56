/*
 * Reads the serialized ErrorViewState stored under the key "error_view_state" from a Bundle,
 * returning it as a Serializable.
 */
package app.error2;

import android.os.Bundle;

import java.io.Serializable;

import app.error3.ErrorViewState;

public final class ErrorStateBundle {

    @SuppressWarnings("unchecked")
    public static Serializable getErrorViewState(Bundle bundle) {
        return bundle.getSerializable("error_view_state", ErrorViewState.class);
    }
}
