package com.welteza.app.model

/**
 * Selects which key applies, depending on whether a user is logged in.
 */
enum class GetKeyStrategy {

    /**
     * Использовать ключ для авторизованного пользователя
     */
    ONLY_LOGIN,

    /**
     * Если кто-то авторизован, то использовать ключ для для авторизованного пользователя,
     * иначе ключ для авторизованного и неавторизованного пользователя
     */
    COMMON_OR_LOGIN
}
