package app.network.provider

import app.httpdata.TelroRaApi
import app.network.ApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

abstract class AbstractApiProvider<T : TelroRaApi> : ApiCall<T>, CoroutineScope {

    private val scopeContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    @Volatile
    private var instance: T? = null
    private val mutex: Mutex = Mutex()

    /** Counts the resets, so that an instance made while one came in (for the old settings) is not kept. */
    @Volatile
    private var resets = 0

    override val url: String?
        get() = instance?.url

    override suspend fun provide(): T {
        // The lock makes concurrent callers share a single createInstance() call; callers that
        // wait behind it get the cached instance.
        return mutex.withLock {
            instance ?: resets.let { seen ->
                createInstance().also { synchronized(this) { if (seen == resets) instance = it } }
            }
        }
    }

    override fun recreateInstance() {
        resetInstance()
        // The rebuild runs in the background on this scope, and SupervisorJob keeps one failed
        // rebuild from cancelling other launched work.
        launch {
            try {
                provide()
            } catch (e: Throwable) {
                // a failed attempt is ignored; the next provide() call tries again
            }
        }
    }

    abstract suspend fun createInstance(): T

    // Drops the cached instance; one that provide() is making now is handed to its caller only
    fun resetInstance() {
        synchronized(this) {
            resets++
            instance = null
        }
    }
}
