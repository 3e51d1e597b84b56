package model

import java.io.Serializable

/**
 * The custom hashCode uses the same three fields that the generated equals compares, so the two
 * stay consistent.
 */
data class MyTicket(
        val date: Long,
        val number: String,
        val isWin: Boolean
) : Serializable
{
	// Hash follows the field order date, isWin, number
	override fun hashCode() : Int =
			(date.hashCode() * 31 + (if (isWin) 1 else 0)) * 31 + number.hashCode()

	override fun toString() : String =
			"DriveMyTicket(date=$date, isWin=$isWin, number=$number)"
}
