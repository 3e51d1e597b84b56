package app.di

import app.connection.SupportOutgoingCallViewModel
import app.impl.FileLogger
import com.welteza.app.model.OutgoingCall
import e30.f_2

/**
 * OutgoingCall is at parameter 0 and a Boolean at 1. Both are passed last, the Boolean before the
 * OutgoingCall.
 */
val OutgoingCallViewModelDefinition: Function2<u30.a_2, r30.a_2, SupportOutgoingCallViewModel>
get() = { scope, it ->
    val v = DefinitionHelper.getParameter(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", OutgoingCall::class.java, 0
    ) as OutgoingCall
    val v1: Boolean = it.a(1, Boolean::class)
    SupportOutgoingCallViewModel(
        scope.b(null, FileLogger::class, null), f_2.a(scope), v1, v
    )
}
