/*
 * Builds a PhoneModel by deleting every non-digit ("+1 (23) 4" gives "1234"), then uses
 * ensurePrefix("+") for both uiPhone and cleanPhoneWithPlus.
 */
package com.welteza.app.model

import app.util.ensurePrefix

object PhoneModelCreator {
    fun createByAnyPhone(value: String): PhoneModel {
        val cleanPhone = value.replace(Regex("\\D"), "")
        val cleanPhoneWithPlus = cleanPhone.ensurePrefix("+")
        return PhoneModel(
            uiPhone = cleanPhoneWithPlus,
            cleanPhone = cleanPhone,
            cleanPhoneWithPlus = cleanPhoneWithPlus,
        )
    }
}
