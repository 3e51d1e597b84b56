/*
 * Two-value match list filter: ALL or ONLY_LIVE.
 */
package com.welteza.app.model

enum class MatchTypeFilter {
    ALL,
    ONLY_LIVE
}
