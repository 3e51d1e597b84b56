/*
 * Decides from an error and the attempt whether authentication should be retried.
 */
package app.contract

import com.welteza.app.model.AuthAttempt

public fun interface AuthRetryPolicy {
    public fun shouldRetry(error: Throwable, attempt: AuthAttempt): Boolean
}
