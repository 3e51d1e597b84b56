/*
 * Gson model for a list of items whose single field, value, is read from a JSON key written in
 * Cyrillic.
 */
package profile

import com.google.gson.annotations.SerializedName

class ItemListResponse {
    @SerializedName("items")
    val items: List<Item>? = null

    class Item {
        @SerializedName("ИНН")
        val value: String? = null
    }
}
