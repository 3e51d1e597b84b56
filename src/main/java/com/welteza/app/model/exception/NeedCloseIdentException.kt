package com.welteza.app.model.exception

/**
 * [cause] - reason of stopping identification.
 */
class NeedCloseIdentException(override val cause: Throwable) : Throwable()
