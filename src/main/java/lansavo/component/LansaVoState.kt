/*
 * Pairs a popup state type with the source that supplies its top margin.
 */
package lansavo.component

import com.welteza.app.model.LansaVoSource

data class LansaVoState(
    val type: LansaVoType,
    val lansaVoSource: LansaVoSource
)
