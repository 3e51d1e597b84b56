/*
 * Gson model for weekly results that inherits the error fields of ErrorResponse, so error details
 * and the weeks list are read from the same object. Each Week lists WeekResult rows with its ISO
 * week number and a translation start time.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class WeeksResponse : ErrorResponse() {
    @SerializedName("weeks")
    val weeks: List<Week>? = null

    @SerializedName("currentIsoWeekNumber")
    val currentIsoWeekNumber: Int? = null

    class Week {
        @SerializedName("results")
        val results: List<WeekResult>? = null

        @SerializedName("isoWeekNumber")
        val isoWeekNumber: Int? = null

        @SerializedName("hasResults")
        val hasResults: String? = null

        @SerializedName("translationUrl")
        val translationUrl: String? = null

        @SerializedName("translationStartUnix")
        val translationStartUnix: Long? = null

    }

    class WeekResult {
        @SerializedName("number")
        val number: String? = null

        @SerializedName("isMine")
        val isMine: String? = null

        @SerializedName("position")
        val position: Int? = null

        @SerializedName("prizeName")
        val prizeName: String? = null

        /**
         * The JSON key car is read into the property isPriority.
         */
        @SerializedName("car")
        val isPriority: String? = null

    }

}
