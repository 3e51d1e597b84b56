/*
 * Tracks an identification flow: the current IxberixIdentStep, a submitted mark, step completion
 * and a DalriDexIdentOrder, with clearStep and reset for clearing.
 */
package app.livechat2

import com.welteza.app.model.IxberixIdentStep
import com.welteza.app.model.DalriDexIdentOrder

interface PassportIdentStorage {
    fun getStep(): IxberixIdentStep
    fun setStep(step: IxberixIdentStep)

    fun isSubmitted(): Boolean
    fun markSubmitted()

    fun clearStep()
    fun reset()

    fun isStepCompleted(): Boolean

    fun getOrder(): DalriDexIdentOrder
    fun setOrder(order: DalriDexIdentOrder)
}
