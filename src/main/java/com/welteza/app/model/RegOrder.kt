/*
 * Serializable registration order; the date of birth is a Long millisecond value.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegOrder(
    val email: String?,
    val password: String,
    val promoCode: String?,
    val phoneModel: PhoneModel,
    val dateOfBirthMs: Long,
    val offerVersion: String,
    val agreementVersion: String,
) : Serializable
