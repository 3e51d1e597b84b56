package model

/** Where a match stands in the feed: pre-match line, live, or finished results. */
enum class MatchType {
    LINE,
    LIVE,
    RESULTS,
}
