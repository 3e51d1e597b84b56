package com.welteza.app.model.exception

class IllegalStepRegistrationException : Throwable() {
    /**
     * Non-null here; reading it before assignment throws instead of returning null.
     */
    override lateinit var message: String
        private set
}
