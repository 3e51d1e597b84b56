/*
 * Serializable wrapper around one LockState2 value. Equality, hash code and text form depend only
 * on that value, so two bundles holding the same state are equal.
 */
package com.welteza.app.model

import app.verification3.LockState2
import java.io.Serializable

class LockStateProblemBundle(val lockStateProblemType: LockState2) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockStateProblemBundle) return false
        return lockStateProblemType == other.lockStateProblemType
    }

    override fun hashCode(): Int {
        return lockStateProblemType.hashCode()
    }

    override fun toString(): String {
        return "LockStateProblemBundle(lockStateProblemType=$lockStateProblemType)"
    }
}
