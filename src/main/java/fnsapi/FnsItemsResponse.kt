package fnsapi

import com.google.gson.annotations.SerializedName

/** The answer of FnsApi: Gson may leave [items] null when the answer lacks it. */
class FnsItemsResponse(
    @SerializedName("items") val items: List<Item>,
) {
    /** One INN found. */
    class Item(@SerializedName("value") val value: String?)
}
