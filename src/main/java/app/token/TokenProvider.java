/*
 * Contract for obtaining a token as a Play services Task and for clearing it.
 */
package app.token;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    void clearToken();

    @NonNull
    Task getToken();
}
