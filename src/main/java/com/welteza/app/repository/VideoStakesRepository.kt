/*
 * Declares a contract exposing a StateFlow of Resource-wrapped MatchWithStakes, a boolean enable
 * setter and an unavailability exception.
 */
package com.welteza.app.repository

import kotlinx.coroutines.flow.StateFlow

interface VideoStakesRepository {

    class UnavailableException : Exception("Now you can't use fast bet functionality on video player")

    fun getLansaVoFlow(): StateFlow<com.welteza.app.model.Resource<model.MatchWithStakes>>
    fun setLansaVoEnabled(enabled: Boolean)
}
