/*
 * Binds a leader bet-result card from a DalvaZaLeaderEventItem, or from a newer item of the same
 * type found in the payload map under its class name. Each bind stores the leader item and
 * listener that the click handler set up in init reads on a tap. The bind then styles three views
 * from the bet result, fills the four texts and loads the sport icon.
 */
package dalvaza.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.pelbevo.DalvaZaLeaderEventItem
import app.ui.binding.CardTextsViewBinding
import app.util.loadResourceImage
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.dalvaza.listener.DalvaZaLeaderItemCallback
import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.getUiValue
import java.util.HashMap

internal class LeaderBetResultViewHolder(
    binding: CardTextsViewBinding,
) : FlexibleBindingViewHolder<DalvaZaLeaderEventItem, CardTextsViewBinding>(binding){
    /**
     * Read by the click handler from init. It stays null until the first bind, so a tap before any
     * bind does nothing.
     */
    private var selectedItem: DalvaZaLeader.Item? = null
    private var betResultListener: DalvaZaLeaderItemCallback? = null

    init {
        binding.secondaryCard.setOnClickAction {
            selectedItem ?.let {
                betResultListener?.onLeaderItemSelected(it)
            }
        }
    }

    override fun bind(item: FlexibleItem, listener: Any?, payloadMap: HashMap<Any?, Any?>) {
        item as DalvaZaLeaderEventItem
        var itemCandidate: DalvaZaLeaderEventItem = item

        // A payload stored under the item's class name replaces the adapter item, so a partial
        // update draws the newer model. A value of another type fails the safe cast and is
        // ignored.
        val payload = payloadMap[item.className] as? DalvaZaLeaderEventItem
        if (payload != null) {
            itemCandidate = payload
        }
        val model: DalvaZaLeaderEventItem = itemCandidate

        val customText = model.item
        selectedItem = customText
        // A listener that isn't a DalvaZaLeaderItemCallback becomes null, which makes taps on
        // this card do nothing.
        betResultListener =  listener as? DalvaZaLeaderItemCallback


        val betResultModel = customText.betResult

        // The bet result is applied to the divider, textThree and textTwo before their texts are
        // set below.
        betResultModel.applyView(binding.divider)
        betResultModel.applyView(binding.textThree)
        betResultModel.applyView(binding.textTwo)


        binding.textFour.setTextIfChanged(customText.matchName)

        binding.textOne.setTextIfChanged(customText.champName)

        binding.textThree.setTextIfChanged(customText.eventName)

        binding.textTwo.setTextIfChanged(customText.coefficient.getUiValue())

        // The icon resource comes from the sport model looked up by sportId, not from the leader
        // item.
        val sportUIModel = customText.sportId.findSportUIModel()
        binding.iconView.loadResourceImage(sportUIModel.iconResId)
    }
}
