/*
 * Maps a list of bets: a total count, and for each bet its amounts, status, type flags, system-bet
 * sizes, bonus link and the events it covers. Gson fills every field by reflection, so fields
 * behind private setters and private properties still receive values. Integer fields parse JSON
 * numbers or numeric strings, a non-numeric value in one of them fails the parse, and missing keys
 * stay null.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class DraveNor {

    /**
     * count is read separately from bet_list, so nothing here makes it equal to betList.size.
     */
    @SerializedName("count")
    var count: Int? = null
        private set

    @SerializedName("bet_list")
    var betList: LinkedList<Bet>? = null
        private set

    class Bet {

        @SerializedName("bet_timestamp")
        var betTimestamp: String? = null
            private set

        @SerializedName("pay_sum")
        var paySum: String? = null
            private set

        @SerializedName("result")
        var result: Int? = null
            private set

        /**
         * This property is private with no accessor, so code outside Bet cannot read the bet_type
         * text; betTypeCode, read from btype, is the public type field.
         */
        @SerializedName("bet_type")
        private var betType: String? = null

        @SerializedName("total_bet")
        var totalBet: String? = null
            private set

        /**
         * bet_id and true_bet_id are separate keys, both Long, and either may be null on its own.
         */
        @SerializedName("bet_id")
        var betId: Long? = null
            private set

        @SerializedName("true_bet_id")
        var trueBetId: Long? = null
            private set

        @SerializedName("btype")
        var betTypeCode: Int? = null
            private set

        @SerializedName("calc_cashout_sum")
        var calcCashoutSum: String? = null
            private set

        @SerializedName("bet_status")
        var betStatus: String? = null
            private set

        /**
         * cashout_allowed, like the other flags here, is text, so checking it means comparing
         * strings rather than reading a Boolean.
         */
        @SerializedName("cashout_allowed")
        var cashoutAllowed: String? = null
            private set

        @SerializedName("bonus")
        var bonus: String? = null
            private set

        @SerializedName("bonus_id")
        var bonusId: Int? = null
            private set

        @SerializedName("sportgamestv")
        var sportGamesTv: String? = null
            private set

        @SerializedName("spribe")
        var spribe: String? = null
            private set

        @SerializedName("superexpress")
        var superExpress: String? = null
            private set

        /**
         * sys_count and sys_size are Int, and both are null when the reply omits them.
         */
        @SerializedName("sys_count")
        var sysCount: Int? = null
            private set

        @SerializedName("sys_size")
        var sysSize: Int? = null
            private set

        @SerializedName("virtual")
        var virtual: String? = null
            private set

        @SerializedName("bingo")
        var bingo: String? = null
            private set

        @SerializedName("type_name")
        var typeName: String? = null
            private set

        @SerializedName("events")
        var events: LinkedList<BetEvent>? = null
            private set

        /**
         * One event within a bet. matchId is Long and sportId is Int, so a non-numeric value in
         * either key fails the whole parse.
         */
        class BetEvent {

            @SerializedName("eventname")
            var eventName: String? = null
                private set

            @SerializedName("matchname")
            var matchName: String? = null
                private set

            @SerializedName("champname")
            var champName: String? = null
                private set

            @SerializedName("mdttm")
            var matchTime: String? = null
                private set

            @SerializedName("result")
            var result: Int? = null
                private set

            @SerializedName("koefnum")
            var koefNum: String? = null
                private set

            @SerializedName("matchid")
            var matchId: Long? = null
                private set

            @SerializedName("eventid")
            var eventId: String? = null
                private set

            @SerializedName("value")
            var value: String? = null
                private set

            @SerializedName("sport_id")
            var sportId: Int? = null
                private set
        }
    }
}
