/*
 * Resets the repository's champs flow value to 0 whenever onEnabled receives false; true changes
 * nothing.
 */
package app.repository.impl

private class ReferralsCounterReset(private val repository: ReferralsRepositoryImpl) {
    suspend fun onEnabled(enabled: Boolean) {
        if (!enabled) {
            this@ReferralsCounterReset.repository.getChampsFlow().value = 0
        }
    }
}
