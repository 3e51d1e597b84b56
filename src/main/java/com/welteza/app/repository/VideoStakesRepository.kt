package com.welteza.app.repository

import r10.g0_2

interface VideoStakesRepository {

    /**
     * Carries a fixed message, so callers cannot add detail about why fast bet is off.
     */
    class UnavailableException : Exception("Now you can't use fast bet functionality on video player")

    fun getLansaVoFlow(): g0_2<com.welteza.app.model.Resource<model.MatchWithStakes>>
    fun setLansaVoEnabled(enabled: Boolean)
}
