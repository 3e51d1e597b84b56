/*
 * Wraps a LansaVoType and a LansaVoSource into a LansaVoState without changing either.
 */
package app.repository.impl

import com.welteza.app.model.LansaVoSource
import lansavo.component.LansaVoState
import lansavo.component.LansaVoType

class LansaVoStateMapper {

    fun map(type: LansaVoType, source: LansaVoSource): LansaVoState {
       return LansaVoState(type,source)
    }
}
