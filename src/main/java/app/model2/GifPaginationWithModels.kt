/*
 * Bundles one page of GIF models with its pagination state.
 */
package app.model2

import java.io.Serializable

data class GifPaginationWithModels(
    val models: List<GifModel>,
    val pagination: GifPagination,
) : Serializable {

    /**
     * Returns a new instance with the given list and unchanged pagination.
     */
    fun copyWithModels(models: ArrayList<GifModel>): GifPaginationWithModels {
        return copy(models = models, pagination = pagination)
    }
}
