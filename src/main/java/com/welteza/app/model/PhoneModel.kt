/*
 * Holds one phone number in three string forms: uiPhone for display, cleanPhone, and a private
 * cleanPhoneWithPlus. equals and hashCode use all three fields, so models built from the same
 * input by PhoneModelCreator compare equal. Both serialization interfaces are declared.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
class PhoneModel(
    val uiPhone: String,
    val cleanPhone: String,
    private val cleanPhoneWithPlus: String,
) : java.io.Serializable {
    override fun toString(): String {
        return "PhoneModel(uiPhone=$uiPhone, cleanPhone=$cleanPhone, cleanPhoneWithPlus=$cleanPhoneWithPlus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneModel) return false

        if (uiPhone != other.uiPhone) return false
        if (cleanPhone != other.cleanPhone) return false
        if (cleanPhoneWithPlus != other.cleanPhoneWithPlus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiPhone.hashCode()
        result = 31 * result + cleanPhone.hashCode()
        result = 31 * result + cleanPhoneWithPlus.hashCode()
        return result
    }
}
