/*
 * Holds one leaderboard entry as a serializable value: a login, prize text, position number, an
 * isMine flag, a coefficient and a list of nested Item records. Each Item describes one event with
 * its match, championship and event names, a sport id, a bonus flag, a calculation status and its
 * own coefficient. Both classes define equality, hashing and toString by hand over all of their
 * fields, so two instances built from the same data compare equal.
 */
package com.welteza.app.model

import java.io.Serializable

import model.CalculationStatus
import model.Coefficient

class DalvaZaLeader(
    val login: String,
    val prize: String,
    val items: List<Item>,
    val number: Int,
    val isMine: Boolean,
    val coefficient: Coefficient
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalvaZaLeader) return false

        if (login != other.login) return false
        if (prize != other.prize) return false
        // The list comparison calls Item.equals for each pair of elements in order. Equal lengths
        // and equal positions are both required.
        if (items != other.items) return false
        if (number != other.number) return false
        if (isMine != other.isMine) return false
        if (coefficient != other.coefficient) return false

        return true
    }

    override fun hashCode(): Int {
        var result = login.hashCode()
        result = 31 * result + prize.hashCode()
        result = 31 * result + items.hashCode()
        // An Int is its own hash, so number is added directly. For example, numbers 1 and 2 differ
        // by 1 before the next fold.
        result = 31 * result + number
        // The Boolean adds 1 for true and 0 for false, so flipping isMine alone always changes the
        // hash.
        result = 31 * result + (if (isMine) 1 else 0)
        result = 31 * result + coefficient.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalvaZaLeader(login=$login, prize=$prize, items=$items, number=$number, isMine=$isMine, coefficient=$coefficient)"
    }

    /**
     * Item is a nested class, not an inner one, so it holds no reference to the enclosing entry.
     * It is Serializable so the items list can be written out together with the entry.
     */
    class Item(
        val id: Long,
        val matchId: Long,
        val sportId: Int,
        val isBonus: Boolean,
        val matchName: String,
        val champName: String,
        val eventName: String,
        val betResult: CalculationStatus,
        val coefficient: Coefficient
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (id != other.id) return false
            if (matchId != other.matchId) return false
            if (sportId != other.sportId) return false
            if (isBonus != other.isBonus) return false
            if (matchName != other.matchName) return false
            if (champName != other.champName) return false
            if (eventName != other.eventName) return false
            if (betResult != other.betResult) return false
            if (coefficient != other.coefficient) return false

            return true
        }

        /**
         * Item uses the same 31-factor scheme, with sportId added directly and isBonus as 1 or 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + matchId.hashCode()
            result = 31 * result + sportId
            result = 31 * result + (if (isBonus) 1 else 0)
            result = 31 * result + matchName.hashCode()
            result = 31 * result + champName.hashCode()
            result = 31 * result + eventName.hashCode()
            result = 31 * result + betResult.hashCode()
            result = 31 * result + coefficient.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(id=$id, matchId=$matchId, sportId=$sportId, isBonus=$isBonus, matchName=$matchName, champName=$champName, eventName=$eventName, betResult=$betResult, coefficient=$coefficient)"
        }
    }

}
