package model

/** Which team holds the ball (or serves) in a live match; UNKNOWN when the feed does not say. */
enum class BallOwner {
    UNKNOWN,
    TEAM1,
    TEAM2,
}
