/*
 * Three constants for a change's direction: UP, DOWN or NOTHING.
 */
package com.welteza.app.model

enum class ChangeDirection {
    UP, DOWN, NOTHING;
}
