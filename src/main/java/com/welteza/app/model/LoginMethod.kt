/*
 * Login method that is stored as an integer key.
 */
package com.welteza.app.model

enum class LoginMethod(val key: Int) {
    WITH_PHONE(100),
    WITH_CREDENTIAL(101);

    companion object {
        /**
         * Any key other than 100 or 101 falls back to WITH_PHONE instead of throwing.
         */
        fun fromKey(key: Int): LoginMethod {
            for (loginMethod in values()) {
                if (loginMethod.key == key) return loginMethod
            }
            return WITH_PHONE
        }
    }
}
