package com.welteza.app.model.exception

class IllegalStepRegistrationException : Throwable() {
    /**
     * Non-null here; holds a default description until reassigned.
     */
    override var message: String = "Illegal step registration"
        private set
}
