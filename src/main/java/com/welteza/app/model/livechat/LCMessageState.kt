/*
 * Delivery and read states that a chat message can be in.
 */
package com.welteza.app.model.livechat

enum class LCMessageState {
    WAITING_FOR_DELIVERING,
    DELIVERING,
    DELIVERED_READ,
    DELIVERED_NOT_READ,
    ERROR
}
