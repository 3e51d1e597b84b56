/*
 * Gson model for a response whose "data" array holds per-sport tags, each with a sport id, a set
 * of category ids and a name map; the setters are private, so only deserialization fills them.
 */
package com.welteza.app.model

import com.google.gson.annotations.SerializedName

class CategoryTagsResponse {

    @SerializedName("data")
    var list: List<CategoryTagResponse>? = null
        private set

    class CategoryTagResponse {
        @SerializedName("sportId")
        var sportId: Int? = null
            private set

        @SerializedName("ids")
        private var categoryIdList: HashSet<Int>? = null

        @SerializedName("name")
        var name: Map<String, String>? = null
            private set

        fun getCategoryIdList(): HashSet<Int>? {
            return categoryIdList
        }
    }
}
