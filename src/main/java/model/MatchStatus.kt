package model

/** Betting state of a match, in the order of the server's status codes (see toBetStatus). */
enum class MatchStatus {
    CLOSED,
    SUSPENDED,
    NORMAL,
    TIMEOUT,
    PLANNED,
    FINISHED,
}
