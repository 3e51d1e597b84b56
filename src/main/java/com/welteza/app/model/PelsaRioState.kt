/*
 * Models a per-login status lookup as loading, failed or succeeded, plus a login-free unauthorized
 * state. Loading and Error carry an optional lastStatus, while Success carries a required status.
 * Each state with data keeps its login private but still counts it in equals, hashCode and
 * toString, so equal statuses for different logins compare unequal.
 */
package com.welteza.app.model

import app.model2.BetaTestStatus

sealed class PelsaRioState {

    class Loading(
        private val login: String,
        val lastStatus: BetaTestStatus?,
    ) : PelsaRioState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another Loading can match, and then login and lastStatus must both be equal.
            if (other !is Loading) return false

            if (login != other.login) return false
            if (lastStatus != other.lastStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = login.hashCode()
            // A null lastStatus hashes as 0, matching equals, which treats two nulls as equal.
            result = 31 * result + (lastStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Loading(login=$login, lastStatus=$lastStatus)"
        }
    }

    class Error(
        private val login: String,
        val throwable: Throwable,
        val lastStatus: BetaTestStatus?,
    ) : PelsaRioState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (login != other.login) return false
            // Unless the exception class overrides equals, this compares by identity, so two
            // Errors match only when they hold the same exception instance.
            if (throwable != other.throwable) return false
            if (lastStatus != other.lastStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = login.hashCode()
            result = 31 * result + throwable.hashCode()
            result = 31 * result + (lastStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(login=$login, throwable=$throwable, lastStatus=$lastStatus)"
        }
    }

    class Success(
        private val login: String,
        val status: BetaTestStatus,
    ) : PelsaRioState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (login != other.login) return false
            if (status != other.status) return false

            return true
        }

        override fun hashCode(): Int {
            var result = login.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(login=$login, status=$status)"
        }
    }

    /**
     * A singleton with no login, so every unauthorized state is the same instance.
     */
    object Unauthorized : PelsaRioState()
}
