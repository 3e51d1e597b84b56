/*
 * Builds DorreNoViewModel from a rating passed by the caller plus a chat controller and an error
 * handler taken from the scope.
 */
package app.di

import com.welteza.app.model.livechat.LCRating
import app.ui.dialogs.ErrorMessageHandler
import app.error.LiveChatAttachmentErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dorreNo.LivechatDorreNoViewModel as DorreNoViewModel
import app.repository.LiveChatController
import app.repository.impl.LivechatRepositoryImpl

object DorreNoViewModelFactory: Function2<Scope, ParametersHolder, DorreNoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DorreNoViewModel {
        // The rating is read from parameter position 0 and cast to LCRating, so callers must
        // supply an LCRating first.
        val lCRating = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", LCRating::class.java, 0) as LCRating
        // LivechatRepositoryImpl and LiveChatAttachmentErrorMapper are handed over as the
        // LiveChatController and ErrorMessageHandler the view model expects.
        return DorreNoViewModel(lCRating, scope.get(LivechatRepositoryImpl::class) as LiveChatController, scope.get(LiveChatAttachmentErrorMapper::class) as ErrorMessageHandler)
    }
}
