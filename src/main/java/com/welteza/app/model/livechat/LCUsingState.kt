/*
 * Two-value state, either NOT_USING or USING.
 */
package com.welteza.app.model.livechat

enum class LCUsingState {
    NOT_USING, USING
}
