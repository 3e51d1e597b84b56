/*
 * Exception whose key names the failing category, such as LOGIN, PHONE or EMAIL, or else UNKNOWN.
 */
package com.welteza.app.model.exception

class CreateIdentOrderException : Throwable() {

    enum class Key {
        LOGIN,
        FIRST_PAGE_OF_PASS,
        REGISTER_PAGE,
        PHONE,
        NAME,
        EMAIL,
        IDENTIFICATION_VALUE,
        UNKNOWN;

        companion object
    }

    lateinit var key: Key
        private set
}
