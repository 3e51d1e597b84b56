/*
 * Plain enum of five states with no fields or behavior.
 */
package com.welteza.app.model

enum class CheckClearHistoryEvent {
    EMPTY, ERROR, NOT_AUTH, REFRESH, CACHED_REFRESH;
}
