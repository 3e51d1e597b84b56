package model

import java.io.Serializable

/**
 * @param indexInCommonList индекс записи в общем списке победителей
 */
data class Winner(
        val position: Int,
        val indexInCommonList: Int,
        val prize: String,
        val couponsNumber: String,
        val isMine: Boolean
) : Serializable
{
	// Hash follows the field order prize, isMine, position, couponsNumber, indexInCommonList
	override fun hashCode() : Int =
			(((prize.hashCode() * 31 + (if (isMine) 1 else 0)) * 31 + position) * 31 + couponsNumber.hashCode()) * 31 + indexInCommonList

	// toString and hashCode share one field order. equals still compares all five fields, so it
	// agrees with the hash.
	override fun toString() : String =
			"DriveWinner(prize=$prize, isMine=$isMine, position=$position, couponsNumber=$couponsNumber, indexInCommonList=$indexInCommonList)"
}
