package com.welteza.app.model

sealed class ExternalSectionState {

    data object NotLoaded : ExternalSectionState()
    /**
     * Loaded can still hold null brireMex, which is distinct from NotLoaded.
     */
    data class Loaded(
        val timestamp: Long,
        val brireMex: BrireMex?,
    ) : ExternalSectionState()
}
