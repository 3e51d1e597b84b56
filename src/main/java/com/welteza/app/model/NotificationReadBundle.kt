/*
 * Wraps one Message as Serializable; serializing succeeds only if Message is serializable too.
 */
package com.welteza.app.model

import model.Message
import java.io.Serializable

data class NotificationReadBundle(
    val message: Message
) : Serializable
