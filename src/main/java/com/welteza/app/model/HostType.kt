package com.welteza.app.model

/**
 * Every host has exactly one of these two kinds, and code matching on it must handle both.
 */
enum class HostType {
    /**
     * Тип для рабочих хостов
     */
    REAL_HOST,

    /**
     * Тип для фейковых хостов
     */
    FAKE_HOST
}
