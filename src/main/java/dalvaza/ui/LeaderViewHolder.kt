/*
 * Binds a leader row showing the place number, login, optional prize and coefficient, and marks
 * highlighted rows with the divider. Each bind stores the leader and the listener, which the
 * footer click handler from init reads when tapped. A payload under the item's class name replaces
 * the adapter item.
 */
package dalvaza.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.pelbevo.DalvaZaLeaderItem
import app.contract.BetCurrencyFormatter
import app.ui.binding.TextsViewBinding
import app.util.formatAmountString
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.withCurrencySymbol
import app.dalvaza.listener.DalvaZaLeaderCallback
import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.getUiValue
import koin.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

internal class LeaderViewHolder(
    binding: TextsViewBinding,
) : FlexibleBindingViewHolder<DalvaZaLeaderItem, TextsViewBinding>(binding), KoinComponent {

    private var selectedLeader: DalvaZaLeader? = null
    private var leaderListener: DalvaZaLeaderCallback? = null

    /**
     * Resolved through Koin's inject delegate on first access, which only happens when a prize is
     * formatted.
     */
    private val amountFormatter: BetCurrencyFormatter by inject()
    init {
        // Does nothing before the first bind, or when the bound listener is not a
        // DalvaZaLeaderCallback and the safe cast left it null.
        binding.footerLayout.setOnClickAction {
            selectedLeader ?.let { leaderListener?.onLeaderSelected(it) }
        }
    }

    override fun bind(item: FlexibleItem, listener: Any?, payloadMap: HashMap<Any?, Any?>) {
        item as DalvaZaLeaderItem
        var itemCandidate: DalvaZaLeaderItem = item

        val payload = payloadMap[item.className] as? DalvaZaLeaderItem
        if (payload != null) {
            itemCandidate = payload
        }
        val model: DalvaZaLeaderItem = itemCandidate


        val leader = model.leader
        selectedLeader = leader
        leaderListener = listener as? DalvaZaLeaderCallback

        binding.textTwo.setTextIfChanged(leader.number.toString())
        binding.textOne.setTextIfChanged(leader.login)


        // An empty prize both hides textThree and clears its text, so a recycled holder never
        // keeps an earlier leader's prize.
        if (leader.prize.isEmpty()) {
            binding.textThree.setVisibleOrGone(false)
            binding.textThree.setTextIfChanged(null)
        } else {
            binding.textThree.setVisibleOrGone(true)

            // The prize is first formatted as an amount, then gets the rubCurrency symbol from the
            // injected formatter.
            val textThree = leader.prize.formatAmountString().withCurrencySymbol(amountFormatter.rubCurrency, false)
            binding.textThree.setTextIfChanged(textThree)
        }


        val textValue = leader.coefficient.getUiValue()
        binding.titleView.setTextIfChanged(textValue)
        // Set on every bind, so the highlight does not carry over when a holder is reused for
        // another row.
        binding.divider.setVisibleOrGone(model.isHighlighted)
    }
}
