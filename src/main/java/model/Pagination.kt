/*
 * Holds total and current page numbers with a last-page flag; the custom hashCode uses all three
 * fields, so it stays consistent with equals.
 */
package model

import java.io.Serializable

data class Pagination(
        val totalPages: Int,
        val currentPage: Int,
        val isLast: Boolean
) : Serializable
{
	// Hash follows the field order isLast, totalPages, currentPage
	override fun hashCode() : Int =
			((if (isLast) 1 else 0) * 31 + totalPages) * 31 + currentPage

	override fun toString() : String =
			"DrivePagination(isLast=$isLast, totalPages=$totalPages, currentPage=$currentPage)"
}
