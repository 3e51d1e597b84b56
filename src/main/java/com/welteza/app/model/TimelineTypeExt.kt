/*
 * Maps each timeline event type to how it is shown: its icon resource, title string, player role,
 * icon alpha and whether the score is shown. getIconResId is the one place that needs the sport,
 * because a goal takes the sport's icon from findSportUIModel instead of its own. Every mapping is
 * an exhaustive when on the enum, so adding a new constant will not compile until each property
 * handles it.
 */
package com.welteza.app.model

import com.welteza.app.bet.R
import model.Player
import model.TimelineEventType

// goals use the icon of the sport, other events their own icon
fun TimelineEventType.getIconResId(sportId: Int): Int =
    if (this == TimelineEventType.GOAL) findSportUIModel(sportId).iconResId else iconResId

/**
 * Seven types map to 0, which is not a valid Android resource ID. GOAL is 0 here only because
 * getIconResId swaps in the sport icon, so reading this property directly for a goal gives 0.
 */
val TimelineEventType.iconResId: Int
    get() = when (this) {
        TimelineEventType.POINT -> 0
        TimelineEventType.CORNER_KICK -> R.drawable.ic_corner_kick
        TimelineEventType.SUBSTITUTION -> R.drawable.ic_replacement
        TimelineEventType.OFFSIDE -> 0
        TimelineEventType.YELLOW_CARD -> R.drawable.icc_card_yellow
        TimelineEventType.RED_CARD -> R.drawable.icc_card_red
        TimelineEventType.SHOT_ON_TARGET -> 0
        TimelineEventType.SHOT_OFF_TARGET -> 0
        TimelineEventType.GOAL_KICK -> 0
        TimelineEventType.SHOT_SAVED -> 0
        TimelineEventType.PERIOD_SCORE -> 0
        TimelineEventType.MATCH_ENDED -> R.drawable.ic_whistle
        TimelineEventType.MATCH_STARTED -> R.drawable.ic_whistle
        TimelineEventType.GOAL -> 0
    }

/**
 * GOAL uses the score-change title rather than a goal-specific one; every other type has a title
 * of its own.
 */
val TimelineEventType.titleTextResId: Int
    get() = when (this) {
        TimelineEventType.GOAL -> R.string.timeline_type_score_change

        TimelineEventType.POINT -> R.string.timeline_type_point
        TimelineEventType.CORNER_KICK -> R.string.timeline_type_corner_kick
        TimelineEventType.SUBSTITUTION -> R.string.timeline_type_substitution
        TimelineEventType.OFFSIDE -> R.string.timeline_type_offside
        TimelineEventType.YELLOW_CARD -> R.string.timeline_type_yellow_card
        TimelineEventType.RED_CARD -> R.string.timeline_type_red_card
        TimelineEventType.SHOT_ON_TARGET -> R.string.timeline_type_shot_on_target
        TimelineEventType.SHOT_OFF_TARGET -> R.string.timeline_type_shot_off_target
        TimelineEventType.GOAL_KICK -> R.string.timeline_type_goal_kick
        TimelineEventType.SHOT_SAVED -> R.string.timeline_type_shot_saved

        TimelineEventType.PERIOD_SCORE -> R.string.timeline_type_period_score
        TimelineEventType.MATCH_ENDED -> R.string.timeline_type_match_ended
        TimelineEventType.MATCH_STARTED -> R.string.timeline_type_match_started
    }

/**
 * Only GOAL yields a role, SCORER; every other type returns null.
 */
val TimelineEventType.playerType: Player.PlayerRole?
    get() = when (this) {
        TimelineEventType.GOAL -> Player.PlayerRole.SCORER

        TimelineEventType.POINT,
        TimelineEventType.OFFSIDE,
        TimelineEventType.GOAL_KICK,
        TimelineEventType.SHOT_SAVED,
        TimelineEventType.PERIOD_SCORE,
        TimelineEventType.SHOT_ON_TARGET,
        TimelineEventType.SHOT_OFF_TARGET,
        TimelineEventType.CORNER_KICK,
        TimelineEventType.MATCH_ENDED,
        TimelineEventType.SUBSTITUTION,
        TimelineEventType.MATCH_STARTED,
        TimelineEventType.RED_CARD,
        TimelineEventType.YELLOW_CARD -> null
    }

/**
 * The seven types at 0f are exactly those whose iconResId is 0, so no icon is drawn for them.
 * GOAL, with its sport icon, and the whistle, corner and substitution icons are dimmed to 0.7f.
 * Cards are fully opaque.
 */
val TimelineEventType.iconAlpha: Float
    get() = when (this) {
        TimelineEventType.POINT,
        TimelineEventType.OFFSIDE,
        TimelineEventType.GOAL_KICK,
        TimelineEventType.SHOT_ON_TARGET,
        TimelineEventType.SHOT_OFF_TARGET,
        TimelineEventType.SHOT_SAVED,
        TimelineEventType.PERIOD_SCORE -> 0f

        TimelineEventType.GOAL,
        TimelineEventType.CORNER_KICK,
        TimelineEventType.MATCH_ENDED,
        TimelineEventType.SUBSTITUTION,
        TimelineEventType.MATCH_STARTED -> 0.7f

        TimelineEventType.RED_CARD,
        TimelineEventType.YELLOW_CARD -> 1f
    }

/**
 * The score is shown only for GOAL, PERIOD_SCORE, POINT and MATCH_ENDED.
 */
val TimelineEventType.showScore: Boolean
    get() = when (this) {
        TimelineEventType.GOAL,
        TimelineEventType.PERIOD_SCORE,
        TimelineEventType.POINT,
        TimelineEventType.MATCH_ENDED -> true

        TimelineEventType.OFFSIDE,
        TimelineEventType.GOAL_KICK,
        TimelineEventType.SHOT_SAVED,
        TimelineEventType.SHOT_ON_TARGET,
        TimelineEventType.SHOT_OFF_TARGET,
        TimelineEventType.CORNER_KICK,
        TimelineEventType.SUBSTITUTION,
        TimelineEventType.MATCH_STARTED,
        TimelineEventType.RED_CARD,
        TimelineEventType.YELLOW_CARD -> false
    }
