/*
 * Cases that can trigger the enable-notifications prompt, each carrying its own string key.
 */
package com.welteza.app.model

enum class ShowEnableNotificationCase(val key: String) {
    DEPOSIT_SUCCESS(key = "senr_deposit_success"),
    ADD_TO_FAVOURITE(key = "senr_subscription");
}
