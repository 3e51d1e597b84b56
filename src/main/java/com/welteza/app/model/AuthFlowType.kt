/*
 * Lists the two auth flow types, OLD and NEW.
 */
package com.welteza.app.model

enum class AuthFlowType {
    OLD, NEW
}
