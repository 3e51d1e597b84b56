/*
 * Three-state outcome marker: error, loading or success.
 */
package com.welteza.app.model

enum class Status {
    ERROR,
    LOADING,
    SUCCESS
}
