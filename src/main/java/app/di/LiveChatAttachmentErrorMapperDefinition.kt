/*
 * Builds LiveChatAttachmentErrorMapper from the NetworkErrorMapper registration, an ErrorFormatter
 * and the Android Application, reading no parameters.
 */
package app.di

import app.analytics.ErrorFormatter
import app.error.LiveChatAttachmentErrorMapper
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatAttachmentErrorMapperDefinition : Function2<Scope, ParametersHolder, LiveChatAttachmentErrorMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveChatAttachmentErrorMapper {
        // The first argument is looked up under the NetworkErrorMapper class and handed over as an
        // ErrorMessageHandler, and androidApplication needs the Android context set at Koin start.
        return LiveChatAttachmentErrorMapper(
            scope.get<ErrorMessageHandler>(NetworkErrorMapper::class),
            scope.get<ErrorFormatter>(),
            scope.androidApplication(),
        )
    }
}
