/*
 * Pairs each agreement document type with its string key and looks a type up by key.
 */
package com.welteza.app.model

import app.util.equalsIgnoreCase

enum class UserAgreementDocType(val value: String) {

    OFFER("offer"),
    AGREEMENT("agreement");

    companion object {

        /**
         * A null key, or one that matches no entry, yields null.
         */
        fun getBy(value: String?): UserAgreementDocType? {
            return if (value != null) {
                values().firstOrNull { it.value.equalsIgnoreCase(value) }
            } else {
                null
            }
        }
    }
}
