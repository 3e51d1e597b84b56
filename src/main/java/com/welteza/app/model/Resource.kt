/*
 * Pairs optional data with a status and an error and is built only through the success, error and
 * loading factories. Success and loading put a new InternetConnectionException in error, so error
 * is never null. Equality checks status and error class name first, then data and error.
 */
package com.welteza.app.model

import com.welteza.app.model.exception.InternetConnectionException

class Resource<T> private constructor(val data: T?, val error: Throwable, val status: Status) {

    /**
     * Errors are compared by their class name first, then by equality.
     */
    override fun equals(other: Any?): Boolean = if (other == null) {
        false
    } else if (other !is Resource<*>) {
        false
    } else if (other === this) {
        true
    } else {
        if (
            other.status == status
            && other.error::class.java.name == error::class.java.name
        ) {
            other.data == data && other.error == error
        } else {
            false
        }
    }

    fun requireData(): T {
        // Throws NullPointerException whenever data is null, including loading or error resources
        // created without data.
        return data!!
    }

    override fun hashCode(): Int {
        // Hashes the error's class name rather than the error instance, so resources whose errors
        // differ only by instance still hash alike.
        return (status.hashCode() * 31 + (data?.hashCode() ?: 0)) * 31 + error::class.java.name.hashCode()
    }

    override fun toString(): String {
        return "Resource(status=$status, data = $data, error=$error)"
    }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(data, InternetConnectionException(), Status.SUCCESS)
        }

        fun <T> error(throwable: Throwable, data: T? = null): Resource<T> {
            return Resource(data, throwable, Status.ERROR)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(data, InternetConnectionException(), Status.LOADING)
        }
    }
}
