/*
 * Pairs an optional LastUpdate with a flag for whether a loading state should be shown, and
 * compares instances on both fields.
 */
package com.welteza.app.model

import java.io.Serializable

class LastUpdateWrapper(val lastUpdate: LastUpdate?, val emitLoading: Boolean) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastUpdateWrapper) return false

        if (lastUpdate != other.lastUpdate) return false
        if (emitLoading != other.emitLoading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastUpdate?.hashCode() ?: 0
        result = 31 * result + (if (emitLoading) 1 else 0)
        return result
    }

    override fun toString() = "LastUpdateWrapper(lastUpdate=$lastUpdate, emitLoading=$emitLoading)"

    companion object {
        /**
         * Holds no update and asks for loading; a touch on a flow holding this value replaces it
         * with longAgo.
         */
        val default = LastUpdateWrapper(null, true)
    }
}
