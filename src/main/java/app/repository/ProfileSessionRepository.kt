/*
 * Exposes profile and status StateFlows whose element types are unspecified, plus clearProfile.
 */
package app.repository

import kotlinx.coroutines.flow.StateFlow

interface ProfileSessionRepository {
    fun getProfileFlow(): StateFlow<*>
    fun getStatusFlow(): StateFlow<*>

    fun clearProfile()
}
