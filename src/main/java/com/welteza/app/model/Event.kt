/*
 * Declares a stateless singleton object named Event with no members.
 */
package com.welteza.app.model

object Event
