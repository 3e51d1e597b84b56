/*
 * Serializable holder of an entered code, its message id and phone model, with equality, hashing
 * and text form over all three fields, matching what a data class would generate.
 */
package com.welteza.app.model

import java.io.Serializable

class CheckCodeResult(
    val code: String,
    val messageId: String,
    val phoneModel: PhoneModel,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckCodeResult) return false

        if (code != other.code) return false
        if (messageId != other.messageId) return false
        if (phoneModel != other.phoneModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // Standard 31-multiplier combination, so results equal by equals always share a hash code.
        result = 31 * result + messageId.hashCode()
        result = 31 * result + phoneModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckCodeResult(code=$code, messageId=$messageId, phoneModel=$phoneModel)"
    }
}
