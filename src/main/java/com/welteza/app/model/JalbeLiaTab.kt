/*
 * Enumerates three tabs: TIMER, VIDEO and LOADING.
 */
package com.welteza.app.model

enum class JalbeLiaTab {
    TIMER,
    VIDEO,
    LOADING
}
