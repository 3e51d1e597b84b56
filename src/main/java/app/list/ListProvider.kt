/*
 * Contract for three ways of producing adapter items: with no input, from a Throwable, and from
 * GIF pagination with an optional GifModel.
 */
package app.list

import adapter.FlexibleItem
import app.model2.GifModel
import app.model2.GifPaginationWithModels

interface ListProvider {
    fun loadItems(): List<FlexibleItem>
    fun errorItems(throwable: Throwable): List<FlexibleItem>
    fun buildItems(pagination: GifPaginationWithModels, gifLoadingModel: GifModel?): List<FlexibleItem>
}
