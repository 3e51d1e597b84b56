/*
 * Turns the callback-based AGConnect remote config fetch into a suspend call. On success the
 * fetched values are applied and the merged map is returned. A failed task or a thrown error
 * returns null instead of propagating.
 */
package com.welteza.app.model

import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HmsRemoteConfigWrapper {
    private val config: AGConnectConfig = AGConnectConfig.getInstance()

    suspend fun loadData(): Map<String, Any>? {
        return suspendCoroutine { continuation ->
            try {
                // fetch interval in seconds; QA builds always fetch fresh values
                val task = config.fetch(if (IS_QA) 0L else 43200L)
                // The listener resumes the coroutine exactly once, with either the merged map or
                // null.
                task.addOnCompleteListener { completedTask ->
                    if (completedTask.isSuccessful) {
                        // Applying first means mergedAll, read next, already reflects the values
                        // that were just fetched.
                        config.apply(completedTask.result)
                        continuation.resume(config.mergedAll)
                    } else {
                        continuation.resume(null)
                    }
                }
            } catch (throwable: Throwable) {
                // Errors thrown while starting the fetch are swallowed and reported as null, the
                // same as a failed task.
                continuation.resume(null)
            }
        }
    }

    companion object
}
