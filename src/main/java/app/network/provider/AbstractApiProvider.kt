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

    private var instance: T? = null
    private val mutex: Mutex = Mutex()

    override val url: String?
        get() = instance?.url

    override suspend fun provide(): T {
        // The lock makes concurrent callers share a single createInstance() call; callers that
        // wait behind it get the cached instance.
        return mutex.withLock {
            instance ?: createInstance().also {
                instance = it
            }
        }
    }

    override fun recreateInstance() {
        instance = null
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

    // Drops the cached instance unless provide() currently holds the lock
    fun resetInstance() {
        if (mutex.isLocked) return
        instance = null
    }
}
