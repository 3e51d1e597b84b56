/*
 * A token's progress: not calculated, calculating, or calculated with its value.
 */
package com.welteza.app.model

sealed class MsgTokenStatus {
    class Calculated(val token: MsgToken) : MsgTokenStatus()
    object Calculating : MsgTokenStatus()
    object NotCalculated : MsgTokenStatus()
}
