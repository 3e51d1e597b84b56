/*
 * Builds a SupportOutgoingCallViewModel from two call-site parameters, plus a FileLogger and the
 * application taken from the scope.
 */
package app.di

import app.connection.SupportOutgoingCallViewModel
import app.impl.FileLogger
import com.welteza.app.model.OutgoingCall
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * Index 0 is cast to OutgoingCall and index 1 is read as Boolean; the constructor takes the flag
 * before the call.
 */
val OutgoingCallViewModelDefinition: Function2<Scope, ParametersHolder, SupportOutgoingCallViewModel>
get() = { scope, it ->
    val v = DefinitionHelper.getParameter(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", OutgoingCall::class.java, 0
    ) as OutgoingCall
    val v1: Boolean = it.elementAt(1, Boolean::class)
    SupportOutgoingCallViewModel(
        scope.get(FileLogger::class), scope.androidApplication(), v1, v
    )
}
