/*
 * Maps the account reply for a signed-in user: token and session, names and contact, limits and
 * flags, currency and decimals, a list of bonuses, and a status message. Gson writes every field
 * by reflection and leaves missing keys null. The Int fields curid, decimals, bonus1500_attempt
 * and bonus_id fail the parse on non-numeric text.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class UserAccount {

    /**
     * Here the JSON key "t" holds the token, while in the other types of this package "t" is a
     * type field.
     */
    @SerializedName("t")
    var token: String? = null
        private set

    @SerializedName("fn")
    var firstName: String? = null
        private set

    @SerializedName("ln")
    var lastName: String? = null
        private set

    @SerializedName("l")
    var login: String? = null
        private set

    @SerializedName("e")
    var email: String? = null
        private set

    @SerializedName("maxdrive")
    var maxDrive: String? = null
        private set

    @SerializedName("v1")
    var variantOne: String? = null
        private set

    @SerializedName("v2")
    var variantTwo: String? = null
        private set

    @SerializedName("v3")
    var variantThree: String? = null
        private set

    @SerializedName("v4")
    var variantFour: String? = null
        private set

    @SerializedName("vip")
    var vip: String? = null
        private set

    /**
     * Flags such as email_approve are text, not Boolean, so callers compare the string value.
     */
    @SerializedName("email_approve")
    var emailApproved: String? = null
        private set

    /** Whether the user has passed the document verification (UserInfo.verification). */
    @SerializedName("verified")
    var verified: String? = null
        private set

    @SerializedName("curid")
    var currencyId: Int? = null
        private set

    @SerializedName("cntr")
    var country: String? = null
        private set

    /**
     * An Int read from the reply; it is null when the key is absent, so callers that format
     * amounts with it must handle null.
     */
    @SerializedName("decimals")
    var decimals: Int? = null
        private set

    @SerializedName("can_watch_video")
    var canWatchVideo: String? = null
        private set

    @SerializedName("bbr")
    var bonusBalanceRate: String? = null
        private set

    /**
     * A LinkedList in JSON array order; an empty array gives an empty list and a missing key gives
     * null.
     */
    @SerializedName("bonuses")
    var bonuses: LinkedList<Bonus>? = null
        private set

    @SerializedName("can_withdraw_bonus")
    var canWithdrawBonus: String? = null
        private set

    @SerializedName("bonus1500_attempt")
    var bonus1500Attempt: Int? = null
        private set

    @SerializedName("session")
    var session: String? = null
        private set

    @SerializedName("info")
    var statusInfo: StatusInfo? = null
        private set

    /**
     * The amount, the dates and the min_koef values are text, so arithmetic or date comparison
     * needs parsing first.
     */
    class Bonus {

        @SerializedName("summ")
        var amount: String? = null
            private set

        @SerializedName("bonus_id")
        var bonusId: Int? = null
            private set

        @SerializedName("date_end")
        var dateEnd: String? = null
            private set

        @SerializedName("date_add")
        var dateAdd: String? = null
            private set

        @SerializedName("allowed_type")
        var allowedType: String? = null
            private set

        @SerializedName("min_koef")
        var minKoef: String? = null
            private set

        @SerializedName("min_koef_cnt")
        var minKoefCnt: String? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set
    }

    /**
     * Holds a message and its type from the "info" object; the whole object is null if "info" is
     * absent.
     */
    class StatusInfo {

        @SerializedName("message")
        var message: String? = null
            private set

        @SerializedName("type")
        var type: String? = null
            private set
    }
}
