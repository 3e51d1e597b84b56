package model

/**
 * Where a match stands in the feed: pre-match line, live, finished results, and the other kinds
 * that the feed, top matches and match screens tell apart.
 */
enum class MatchType {
    LINE,
    LIVE,
    RESULTS,
    PREMATCH,
    PREGAME_EXPECTED,
    EARLY_BETS,
    EXTENDED,
    OUTRIGHT,
    TOURNAMENT,
    GAME,
    COMPLETED,
    ARCHIVE,
    OTHER,
}
