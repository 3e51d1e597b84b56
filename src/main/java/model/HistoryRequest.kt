package model

/** Which bets a history page lists. */
enum class HistoryRequest {
    ALL,
    WON,
    LOST,
    UNPLAYED,
}
