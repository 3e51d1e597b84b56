/*
 * Configures a promotion through its API path, location, promo id and participation flag, plus
 * nullable string maps for names, rules links and dark and light timer images.
 */
package app.settings

data class DriveSettings(
    val apiUrl: String?,
    val apiPath: String,
    val location: String,
    val promoId: String,
    val nameLangMap: Map<String, String>?,
    val rulesUrlLangMap: Map<String, String>?,
    val participationEnabled: Boolean,
    val timerImageUrlDarkLangMap: Map<String, String>?,
    val timerImageUrlLightLangMap: Map<String, String>?,
)
