/*
 * Gson model holding a nullable list under the JSON key "data". Each entry has a nullable id and
 * description map, both publicly read-only.
 */
package com.welteza.app.model

import com.google.gson.annotations.SerializedName

class CategoryInfoListResponse {
    @SerializedName("data")
    var list: List<CategoryInfoResponse>? = null
        private set

    class CategoryInfoResponse {
        @SerializedName("id")
        var id: Int? = null
            private set

        @SerializedName("description")
        var description: Map<String, String>? = null
            private set
    }
}
