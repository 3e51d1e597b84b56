/*
 * Holds a serializable list of per-stake changes. Each change pairs an apid with a
 * ChangeDirection. Equality is written out by hand at both levels, so instances built from equal
 * data compare and hash the same.
 */
package com.welteza.app.model

import java.io.Serializable

class StakeChanges(
    val changes: List<Change>,
) : Serializable {

    class Change(
        val apid: String,
        val changeDirection: ChangeDirection,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Change) return false

            if (apid != other.apid) return false
            if (changeDirection != other.changeDirection) return false

            return true
        }

        /**
         * Folds apid and direction together with the 31-multiplier scheme, matching equals, which
         * checks exactly these two fields.
         */
        override fun hashCode(): Int {
            var result = apid.hashCode()
            result = 31 * result + changeDirection.hashCode()
            return result
        }

        override fun toString(): String {
            return "Change(apid=$apid, changeDirection=$changeDirection)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StakeChanges) return false

        // List equality is element by element and depends on order, so the same changes in a
        // different order compare unequal.
        if (changes != other.changes) return false

        return true
    }

    override fun hashCode(): Int {
        return changes.hashCode()
    }

    override fun toString(): String {
        return "StakeChanges(changes=$changes)"
    }


}
