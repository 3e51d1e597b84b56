/*
 * Two-valued enum with the constants PLUS and MINUS.
 */
package com.welteza.app.model

enum class AlneNexType {
    PLUS,
    MINUS
}
