/*
 * Java-serializable holder of an optional initial credential value, which defaults to null.
 */
package com.welteza.app.model

import java.io.Serializable

class RecoveryNewStep1Bundle(val initialCredentialValue: String? = null) : Serializable
