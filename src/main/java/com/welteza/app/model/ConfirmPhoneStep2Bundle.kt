/*
 * Carries the phone string, the starting ConfirmCodeStep and the last code request time as one
 * Serializable. Equality and hashing cover all three fields.
 */
package com.welteza.app.model

import java.io.Serializable

class ConfirmPhoneStep2Bundle(
    val uiPhone: String,
    val initStep: ConfirmCodeStep,
    val lastCodeRequest: Long,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmPhoneStep2Bundle) return false

        if (uiPhone != other.uiPhone) return false
        if (initStep != other.initStep) return false
        if (lastCodeRequest != other.lastCodeRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiPhone.hashCode()
        // Enum hashCode is identity-based, so this hash can change between process runs. Equality
        // is not affected.
        result = 31 * result + initStep.hashCode()
        val temp = lastCodeRequest
        // Same high/low 32-bit XOR fold as Long.hashCode.
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "ConfirmPhoneStep2Bundle(" +
                "uiPhone=$uiPhone, " +
                "initStep=$initStep, " +
                "lastCodeRequest=$lastCodeRequest" +
                ")"
    }
}
