/*
 * Singleton thrown when an INN lookup finds nothing.
 */
package com.welteza.app.model.exception

object InnNotFoundException : Throwable(message = "INN not found") {
}
