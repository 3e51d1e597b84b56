package com.welteza.app.model

import oc.b_2

class CategoryTagsResponse {

    /**
     * The list stays null when the response has no "data" field.
     */
    @b_2("data")
    var list: List<CategoryTagResponse>? = null
        private set

    class CategoryTagResponse {
        @b_2("sportId")
        var sportId: Int? = null
            private set

        @b_2("ids")
        private var categoryIdList: HashSet<Int>? = null

        @b_2("name")
        var name: Map<String, String>? = null
            private set

        /**
         * Returns the stored set itself, not a copy, so callers share it.
         */
        fun getCategoryIdList(): HashSet<Int>? {
            return categoryIdList
        }
    }
}
