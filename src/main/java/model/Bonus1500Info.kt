/*
 * Pairs an attempt count with a withdraw flag, serializable both ways.
 */
package model

import java.io.Serializable
import kotlinx.serialization.SerialName

/**
 * Fully qualified because the imported Serializable is Java's interface.
 */
@kotlinx.serialization.Serializable
@SerialName("com.work.api.model.Bonus1500Info")
data class Bonus1500Info(val attempt: Int, val canWithdraw: Boolean) : Serializable
