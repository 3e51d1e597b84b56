/*
 * Serializable registration data; phone and uiPhone are kept as two separate strings.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegistrationBundle(
    val code: String,
    val phone: String,
    val uiPhone: String,
    val messageId: String,
    val initialPromoCode: String?,
) : Serializable
