package com.welteza.app.model

/**
 * Производитель в том плане, чей софт крутится на его телефоне
 */
enum class Vendor {
    SAMSUNG,
    HUAWEI,
    /**
     * Any phone maker not listed above falls into this value.
     */
    OTHER,
}
