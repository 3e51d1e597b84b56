/*
 * Gson body that names a bonus id with the language id and the platform, the platform sent under
 * the key platforma.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class BonusLangRequest(
    @SerializedName("bonus_id") private val bonusId: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
)
