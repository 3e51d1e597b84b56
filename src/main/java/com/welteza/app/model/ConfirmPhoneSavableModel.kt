/*
 * Stores a phone string with the time of the last code request, serializable by both
 * kotlinx.serialization and java.io. Hand-written equality compares both fields.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

/**
 * Both markers are present, so the same object works with the kotlinx serializer and with Java
 * serialization.
 */
@Serializable
class ConfirmPhoneSavableModel(
    val uiPhone: String,
    val lastRequestCodeMs: Long,
) : java.io.Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmPhoneSavableModel) return false

        if (uiPhone != other.uiPhone) return false
        if (lastRequestCodeMs != other.lastRequestCodeMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiPhone.hashCode()
        val temp = lastRequestCodeMs
        // Folds the Long into an Int by XOR of its high and low 32 bits. For example, 0x1_00000001
        // gives 1 xor 1 = 0.
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "ConfirmPhoneSavableModel(" +
                "uiPhone=$uiPhone, " +
                "lastRequestCodeMs=$lastRequestCodeMs" +
                ")"
    }
}
