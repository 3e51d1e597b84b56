package com.work.adminapi.exception

/** The server refused a promo code; the message is the server's own text. */
class PromoCodeException(message: String) : Exception(message)
