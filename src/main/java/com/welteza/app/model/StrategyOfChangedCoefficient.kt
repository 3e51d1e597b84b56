/*
 * Three strategies for changed coefficients, each carrying a lowercase analytics string.
 */
package com.welteza.app.model

enum class StrategyOfChangedCoefficient(val analyticsValue: String) {
    NONE("none"),
    ONLY_INCREASED("only_increased"),
    ALL("all");

    companion object {
        /**
         * Matches on the enum name ignoring case, not on analyticsValue. Null or unknown input
         * returns null.
         */
        fun ofString(string: String?): StrategyOfChangedCoefficient? {
            for (item in values()) {
                if (item.name.equals(string, ignoreCase = true)) return item
            }
            return null
        }
    }
}
