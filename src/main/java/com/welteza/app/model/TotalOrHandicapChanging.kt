/*
 * Reports whether a list of total or handicap values changed. HasNotChanges is a single shared
 * instance, and HasChanges carries the previous list, compared and hashed by that list's contents.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class TotalOrHandicapChanging : Serializable {
    object HasNotChanges : TotalOrHandicapChanging()
    class HasChanges(val oldTotalOrHandicapList: List<TotalOrHandicapModel>) : TotalOrHandicapChanging() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HasChanges) return false

            if (oldTotalOrHandicapList != other.oldTotalOrHandicapList) return false

            return true
        }

        override fun hashCode(): Int {
            return oldTotalOrHandicapList.hashCode()
        }

        override fun toString(): String {
            return "HasChanges(oldTotalOrHandicapList=$oldTotalOrHandicapList)"
        }
    }
}
