/*
 * Serializable position within a paged result.
 */
package app.model2

import java.io.Serializable

data class GifPagination(
    val totalPages: Int,
    val currentPage: Int,
) : Serializable {
    /**
     * Only exact equality counts, so page 4 of 3 reads as not last.
     */
    val isLastPage = totalPages == currentPage
}
