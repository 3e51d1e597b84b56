/*
 * Holds optional two-part confirmation texts and promo aliases as string maps.
 */
package app.settings

import java.io.Serializable

data class RegisterSettings(
    val confirmText: Map<String, String>?,
    val promoAliases: Map<String, String>,
    val confirmTextPart2: Map<String, String>?,
) : Serializable
