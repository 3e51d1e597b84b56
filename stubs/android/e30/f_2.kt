// Stand-in for koin-android's Scope.androidApplication() (a) and Scope.androidContext() (b) under their
// obfuscated names.
package e30

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication as koinAndroidApplication
import org.koin.android.ext.koin.androidContext as koinAndroidContext

object f_2 {
    @JvmStatic
    fun a(scope: Scope): Application = scope.koinAndroidApplication()

    @JvmStatic
    fun b(scope: Scope): Context = scope.koinAndroidContext()
}

fun Scope.androidApplication(): Application = koinAndroidApplication()
