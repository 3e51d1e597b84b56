/*
 * Koin definition that builds a WebViewFeature from a WebViewBundle, given as the first call
 * parameter, and the JsCheckerRepositoryImpl from the scope.
 */
package app.di

import com.welteza.app.model.WebViewBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.JsCheckerRepositoryImpl
import app.ui.webview.WebViewFeature

internal val WebViewFeatureDefinition: Scope.(ParametersHolder) -> WebViewFeature = { (bundle: WebViewBundle) ->
    WebViewFeature(bundle, get<JsCheckerRepositoryImpl>())
}
