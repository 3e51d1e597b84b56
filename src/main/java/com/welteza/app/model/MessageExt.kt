/*
 * A message counts as read only when its type equals MessageStatus.READ.
 */
package com.welteza.app.model

import model.Message
import model.MessageStatus

val Message.isRead get() = type == MessageStatus.READ
