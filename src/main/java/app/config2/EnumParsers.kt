/*
 * Maps server strings to the verification enums used in availability conditions, with one function
 * per enum. Each function lowercases its input before matching. It returns null for null or
 * unrecognized text, which lets AvailabilityConditionParser discard unknown entries with
 * mapNotNull. The object also implements a1_2 through c.
 */
package app.config2

import app.verification3.ApprovePhoneState
import app.verification3.IdentLevel
import app.verification3.IdentOrderState
import app.verification3.LockState
import com.google.android.gms.internal.measurement.lb_2
import w8.a1_2
import w8.c1_2

object EnumParsers : a1_2 {

    fun parseIdentOrderState(value: String?): IdentOrderState? {
        if (value == null) return null
        return when (value.lowercase()) {
            "none" -> IdentOrderState.NONE
            "processing" -> IdentOrderState.PROCESSING
            "error" -> IdentOrderState.ERROR
            else -> null
        }
    }

    fun parseLockState(value: String?): LockState? {
        if (value == null) return null
        // Lowercasing makes matching case-insensitive, so "Not_Bound" and "not_bound" both give
        // LockState.NOT_BOUND.
        return when (value.lowercase()) {
            "duplicate_passport" -> LockState.DUPLICATE_PASSPORT
            "blocked" -> LockState.BLOCKED
            "passport_locked" -> LockState.PASSPORT_LOCKED
            "expired_passport" -> LockState.EXPIRED_PASSPORT
            "not_blocked" -> LockState.NOT_BLOCKED
            "deleted" -> LockState.DELETED
            "not_bound" -> LockState.NOT_BOUND
            else -> null
        }
    }

    fun parseCategory(value: String?): ApprovePhoneState? {
        if (value == null) return null
        return when (value.lowercase()) {
            "not" -> ApprovePhoneState.NOT
            "ecups" -> ApprovePhoneState.ECUPS
            "other" -> ApprovePhoneState.OTHER
            else -> null
        }
    }

    fun parseIdentificationLevel(value: String?): IdentLevel? {
        if (value == null) return null
        // The server value "limited" maps to IdentLevel.SIMPLE, while the other two names match
        // their constants.
        return when (value.lowercase()) {
            "not_identified" -> IdentLevel.NOT_IDENTIFIED
            "limited" -> IdentLevel.SIMPLE
            "full" -> IdentLevel.FULL
            else -> null
        }
    }

    /**
     * Implements c of a1_2 by returning whatever the call chain on lb_2.b.a produces.
     */
    override fun c(): Any? {
        val list = c1_2.a
        return lb_2.b.a.c().e()
    }
}
