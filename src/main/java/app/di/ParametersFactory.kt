/*
 * Turns a VideoNativeBundle into Koin parameters, read by position: matchVideoInfo first, then the
 * isLive flag.
 */
package app.di

import app.stake.ui.VideoNativeBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParametersFactory(val source: VideoNativeBundle) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(source.matchVideoInfo, source.isLive)
}
