/*
 * Three states in declaration order: NOT_CHECKED, CHECKING, CHECKED.
 */
package com.welteza.app.model

enum class CheckNotificationState {
    NOT_CHECKED, CHECKING, CHECKED;
}
