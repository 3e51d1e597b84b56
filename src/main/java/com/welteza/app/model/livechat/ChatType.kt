/*
 * Enumerates three chat kinds: native, web and internet call.
 */
package com.welteza.app.model.livechat

enum class ChatType {
    NATIVE, WEB, INTERNET_CALL
}
