/*
 * Serializable data holder for one IdentMethod, stored as method.
 */
package com.welteza.app.model

import app.verification3.IdentMethod
import java.io.Serializable

data class IdentWebBundle(val method: IdentMethod) : Serializable
