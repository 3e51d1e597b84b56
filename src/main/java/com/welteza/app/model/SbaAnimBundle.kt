/*
 * Serializable value pairing a top/left position with a bonus chest; equality and hash cover all
 * three fields.
 */
package com.welteza.app.model

import java.io.Serializable

class SbaAnimBundle(val top: Int, val left: Int, val sbaBonusChest: SbaBonusChest) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbaAnimBundle) return false
        if (top != other.top) return false
        if (left != other.left) return false
        if (sbaBonusChest != other.sbaBonusChest) return false
        return true
    }

    override fun hashCode(): Int {
        // For top 2 and left 3 this gives (2*31+3)*31 plus the chest hash, i.e. 2015 + h.
        var result = top
        result = 31 * result + left
        result = 31 * result + sbaBonusChest.hashCode()
        return result
    }

    override fun toString(): String {
        return "SbaAnimBundle(top=$top, left=$left, sbaBonusChest=$sbaBonusChest)"
    }
}
