package com.welteza.app.model

/**
 * source of loaded matches
 */
enum class MatchesFrom {
    LIVE_SCREEN,
    SEARCH_SCREEN,
    FAVOURITES_SCREEN,
    CHAMP_MATCHES_SCREEN
}
