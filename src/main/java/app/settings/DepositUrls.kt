/*
 * Bundles four non-null URL strings, with value equality from the data class and Java
 * serialization support.
 */
package app.settings

import java.io.Serializable

data class DepositUrls(
    val failUrl: String,
    val returnUrl: String,
    val successUrl: String,
    val responseReturnUrl: String
) : Serializable
