/*
 * Ways to show web content. getBy matches keys ignoring case and returns null for null or unknown
 * keys.
 */
package com.welteza.app.model

enum class WebDisplayType(val key: String) {
    BROWSER("BROWSER"),
    WEB_VIEW("WEB_VIEW"),
    CHROME_TAB("CHROME_TAB");

    companion object {
        fun getBy(key: String?) = values().find { it.key.equals(key, ignoreCase = true) }
    }
}
