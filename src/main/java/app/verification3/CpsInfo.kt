/*
 * Holds personal data for identification: identity info, patronymic, phone, birth date and an
 * optional registration date.
 */
package app.verification3

import java.io.Serializable

@kotlinx.serialization.Serializable
data class CpsInfo(
    val identInfo: IdentInfo,
    val patronymic: String,
    val cleanPhone: String,
    val dateOfBirthMS: Long,
    val registrationDateMs: Long?,
): Serializable
