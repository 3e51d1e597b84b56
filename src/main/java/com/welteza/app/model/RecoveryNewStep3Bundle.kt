/*
 * Java-serializable wrapper around a single check-code result.
 */
package com.welteza.app.model

import java.io.Serializable

data class RecoveryNewStep3Bundle(val checkCodeResult: CheckCodeResult) : Serializable
