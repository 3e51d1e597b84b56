/*
 * Gson request body that names one entity by its Long id, with platform, time shift and language.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class EntityRequest(
        @SerializedName("id")
        private val id: Long,
        @SerializedName("platforma")
        private val platform: String,
        @SerializedName("time_shift")
        private val timeShift: Int,
        @SerializedName("lang_id")
        private val langId: Int
)
