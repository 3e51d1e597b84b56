/*
 * Three states of an email: approved, not approved, or not specified.
 */
package com.welteza.app.model

enum class EmailStatus {
    APPROVED,
    NOT_APPROVED,
    NOT_SPECIFIED
}
