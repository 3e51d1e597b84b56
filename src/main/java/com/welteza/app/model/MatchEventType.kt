/*
 * Maps the string ids of match event kinds to a display string resource and an analytics name.
 * getBy finds an entry by id with equalsIgnoreCase and returns null for a null or unknown id.
 * MatchTab.getDescription uses it to choose a tab label and falls back to other names when it
 * returns null.
 */
package com.welteza.app.model

import androidx.annotation.StringRes
import com.welteza.app.bet.R
import app.util.equalsIgnoreCase

/**
 * id is the key that getBy matches, nameResId is the label resource, and analyticsValue is the
 * name reported to analytics. Each entry has its own id.
 */
enum class MatchEventType(
    val id: String,
    @StringRes
    val nameResId: Int,
    val analyticsValue: String,
) {
    /**
     * Id "0" is also the eventTypeId that Long.toMatchTab gives a new tab, so such tabs resolve to
     * this entry.
     */
    MAIN_MATCH("0", R.string.event_name_0, "main_match"),
    CORNERS("1", R.string.event_name_1, "corners"),
    YELLOW_CARDS("2", R.string.event_name_2, "yellow_cards"),

    FOULS("3", R.string.event_name_3, "fouls"),
    SHOTS_ON_TARGET("4", R.string.event_name_4, "shots_on_target"),
    FIVE_MINUTE("5", R.string.event_name_5, "five_minute"),
    OFFSIDES("6", R.string.event_name_6, "offsides"),
    OUTS("7", R.string.event_name_7, "outs"),
    DUEL("8", R.string.event_name_8, "duel"),
    BARS_AND_CROSSBARS("9", R.string.event_name_9, "bars_and_crossbars"),
    FREE_KICKS("10", R.string.event_name_10, "free_kicks"),
    THROWING_IN_OUTS("11", R.string.event_name_11, "throwing_in_outs"),
    SPECIAL_RATES("12", R.string.event_name_12, "special_rates"),

    ONE_MINUTE("13", R.string.event_name_13, "one_minute"),
    POSSESSION_OF_THE_BALL_PERCENTAGE("14", R.string.event_name_14, "possession_of_the_ball_percentage"),
    CASTS("15", R.string.event_name_15, "casts"),
    TWO_MINUTES_REMOVAL("16", R.string.event_name_16, "two_minutes_removal"),
    FACE_OFF("17", R.string.event_name_17, "face_off"),
    GOALS_IN_THE_MAJORITY("18", R.string.event_name_18, "goals_in_the_majority"),

    ACES("19", R.string.event_name_19, "aces"),
    ERRORS("20", R.string.event_name_20, "errors"),

    BLOCKS("21", R.string.event_name_21, "blocks"),
    THREE_POINTS_SHOTS("22", R.string.event_name_22, "three_points_shots"),
    TWO_POINTS_SHOTS("23", R.string.event_name_23, "two_points_shots"),

    SELECTIONS("24", R.string.event_name_24, "selections"),
    PENALTY_TIME("25", R.string.event_name_25, "penalty_time"),
    INTERVALS("26", R.string.event_name_26, "intervals");

    companion object {
        /**
         * Scans values() in declaration order and returns the first hit. Because ids are distinct,
         * at most one entry can match.
         */
        fun getBy(id: String?): MatchEventType? {
            for (matchEventType in values()) {
                // The null check sits inside the loop, so a null id scans every entry and then
                // reaches the null return.
                if (id != null && id.equalsIgnoreCase(matchEventType.id)) return matchEventType
            }

            return null
        }
    }
}
