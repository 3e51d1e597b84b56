/*
 * Groups six non-null URL strings and implements Serializable so instances can go through Java
 * serialization.
 */
package app.settings

import java.io.Serializable

data class WithdrawalUrls(
    val failUrl: String,
    val returnUrl: String,
    val successUrl: String,
    val confirmUrl: String,
    val postponedUrl: String,
    val responseReturnUrl: String
): Serializable
