/*
 * Holds a list of items, each with k, n, an id and a combinations count, plus an optional maximum
 * bet. Both levels implement value equality by hand, so instances compare and hash by content and
 * can be passed as serializable data.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

class System2(
    val items: List<Item>,
    val maxBet: BigDecimal?,
) : Serializable {

    class Item(
        val k: Int,
        val n: Int,
        val id: String,
        val combinations: Int,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (k != other.k) return false
            if (n != other.n) return false
            if (id != other.id) return false
            if (combinations != other.combinations) return false

            return true
        }

        /**
         * Starts from k itself rather than a hash, then folds in n, id and combinations with 31;
         * Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = k
            result = 31 * result + n
            result = 31 * result + id.hashCode()
            result = 31 * result + combinations
            return result
        }

        override fun toString(): String {
            return "Item(k=$k, n=$n, id=$id, combinations=$combinations)"
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is System2) return false

        if (items != other.items) return false
        // BigDecimal equality counts scale, so maxBet 1.0 and 1.00 make unequal instances. The
        // hash agrees, since BigDecimal hashing also depends on scale.
        if (maxBet != other.maxBet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // A null maxBet contributes 0 to the hash.
        result = 31 * result + (maxBet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "System2(items=$items, maxBet=$maxBet)"
    }


}
