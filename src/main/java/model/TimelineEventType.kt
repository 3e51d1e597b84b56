package model

/** Kind of an event on a match timeline, as the timeline feed names it. */
enum class TimelineEventType {
    GOAL,
    POINT,
    CORNER_KICK,
    SUBSTITUTION,
    OFFSIDE,
    YELLOW_CARD,
    RED_CARD,
    SHOT_ON_TARGET,
    SHOT_OFF_TARGET,
    GOAL_KICK,
    SHOT_SAVED,
    PERIOD_SCORE,
    MATCH_ENDED,
    MATCH_STARTED,
}
