package app.network

import app.httpdata.TelroRaApi

/** Builds an API client of type [T] on first use and keeps it until [recreateInstance]. */
interface ApiCall<T : TelroRaApi> {
    val url: String?

    suspend fun provide(): T

    /** The other call forms of [provide] that callers use. */
    suspend fun call(): T = provide()
    suspend fun await(): T = provide()
    suspend fun execute(): T = provide()
    suspend fun get(): T = provide()
    suspend fun getApi(): T = provide()

    fun recreateInstance()
}
