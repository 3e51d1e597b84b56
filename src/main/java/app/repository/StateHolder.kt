package app.repository

import r10.g0_2

interface StateHolder {
    val status: g0_2<*>
    /**
     * open and close return no value, so status is the only member here that exposes anything.
     */
    fun open()
    fun close()
}
