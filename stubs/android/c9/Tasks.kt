// Stand-ins for obfuscated names of play-services-tasks: the real gms Task and Continuation.
package c9

typealias Task<T> = com.google.android.gms.tasks.Task<T>
typealias Continuation<T, R> = com.google.android.gms.tasks.Continuation<T, R>
