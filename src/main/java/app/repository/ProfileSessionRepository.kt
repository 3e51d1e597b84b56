package app.repository

import r10.t0_2

/**
 * clearProfile is synchronous, and neither flow getter suspends.
 */
interface ProfileSessionRepository {
    fun getProfileFlow(): t0_2<*>
    fun getStatusFlow(): t0_2<*>

    fun clearProfile()
}
