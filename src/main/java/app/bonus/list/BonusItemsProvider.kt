/*
 * Builds adapter item lists for the balance screen: a balance header, an optional bonuses block
 * and a transactions header. These are followed by transaction rows, an error item or loading
 * placeholders, depending on the state. Every build method starts from the same balance items, so
 * the top of the screen looks the same in each state. Transactions arrive as pages, which are
 * flattened and split into one grouped block of unfinished transactions followed by individual
 * finished rows.
 */
package app.bonus.list

import adapter.FlexibleItem
import app.balance.items.BalanceHeaderItem
import app.balance.items.BonusItem
import app.balance.items.BonusesHeaderItem
import app.balance.items.FinishedTransactionItem
import app.balance.items.NotFinishedTransactionItem
import app.balance.items.NotFinishedTransactionsItem
import app.balance.items.TransactionLoadItem
import app.balance.items.TransactionsHeaderItem
import app.repository.getUser
import app.ui.dialogs.ErrorMessageHandler
import app.error3.ErrorViewState
import app.repository.UserRepository2
import app.settings.items.ErrorItem
import app.settings.items.LoadMiniItem
import app.settings.items.NeedAuthItem
import model.Transaction
import model.TransactionsPage
import app.util.formatAmount
import app.util.toErrorState
import app.util.withCurrencySymbol
import com.welteza.app.bet.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.UISpace
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.getUiBonusBalance
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage

class BonusItemsProvider(
    private val userRepository: UserRepository2,
    private val errorMessageHandler: ErrorMessageHandler
) : BonusItemsSource {

    /**
     * Shown in place of transaction rows when all loaded pages together contain no transactions.
     */
    private val emptyItem = ErrorItem(
        errorViewState = ErrorViewState(
            title = R.string.empty_transactions_title.toTextWrapper(),
            "",
            message = R.string.empty_transactions_message.toTextWrapper(),
            primaryButtonText = EmptyTextWrapper,
            secondaryButtonText = EmptyTextWrapper,
            tertiaryButtonText = EmptyTextWrapper,
            null,
            null,
            null,
            lottieAttrRes = R.attr.lottieNotFound,
            false,
            false,
            false
        ),
        true
    )

    /**
     * Five placeholder rows shown while transactions load; only the last one has no trailing
     * space.
     */
    private val spaceItems = listOf(
        TransactionLoadItem(1, UISpace.SMALL),
        TransactionLoadItem(2, UISpace.SMALL),
        TransactionLoadItem(3, UISpace.SMALL),
        TransactionLoadItem(4, UISpace.SMALL),
        TransactionLoadItem(5, UISpace.NONE)
    )

    private val emptyItems = listOf(NeedAuthItem)

    /**
     * Returns only the need-auth item and uses no user data.
     */
    override fun getItems(): List<FlexibleItem> {
        return emptyItems
    }

    override fun buildDataItems(
        user: User,
        data: List<TransactionsPage>,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem> {
        val items = buildBalanceItems(user, isBadgeVisible, isBalanceHidden)
        // Pages are concatenated in the given order, so row order follows page order.
        val transactions = arrayListOf<Transaction>()
        for (page in data) {
            transactions.addAll(page.transactions)
        }

        // With no transactions the method returns here. The load-more item is therefore never
        // added in this case, even if the last page is not marked as last.
        if (transactions.isEmpty()) {
            items.add(emptyItem)
            return items
        } else {
            // The currency comes from the repository's user, not from the user parameter used for
            // the balance items.
            val betCurrency = userRepository.getUser().betCurrency
            val finishedTransactions = ArrayList<Transaction>()
            val notFinishedTransactions = ArrayList<FlexibleItem>()
            for (transaction in transactions) {
                if (transaction.isFinished) {
                    finishedTransactions.add(transaction)
                } else {
                    notFinishedTransactions.add(NotFinishedTransactionItem(transaction, isBalanceHidden, betCurrency))
                }
            }
            // All unfinished transactions go into a single grouped item placed before the finished
            // rows; the group is skipped when it is empty.
            if (notFinishedTransactions.isNotEmpty()) {
                items.add(NotFinishedTransactionsItem(notFinishedTransactions))
            }
            // The first argument is true only for the last finished row. For example, with 3
            // finished transactions only index 2 gets true.
            for ((i, transaction) in finishedTransactions.withIndex()) {
                items.add(FinishedTransactionItem(i == finishedTransactions.lastIndex, betCurrency, transaction, isBalanceHidden))
            }
        }

        // With no pages the list counts as complete. When the last page reports more to come, a
        // load-more item is appended at the end.
        val isLast = data.lastOrNull()?.page?.isLast ?: true
        if (!isLast) {
            items.add(LoadMiniItem)
        }

        return items
    }

    override fun buildErrorItems(
        user: User,
        throwable: Throwable,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem> {
        val items = buildBalanceItems(user, isBadgeVisible, isBalanceHidden)
        // Error item built from the throwable with the fixed code 4100; it follows the balance
        // items in place of transaction rows.
        items.add(toErrorState(4100, throwable, true, errorMessageHandler))
        return items
    }

    override fun buildStaticItems(
        user: User,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem> {
        val items = buildBalanceItems(user, isBadgeVisible, isBalanceHidden)
        items.addAll(spaceItems)
        return items
    }

    /**
     * Returns the balance header, then a bonuses header when the user has bonuses, then the
     * transactions header, in that order.
     */
    private fun buildBalanceItems(
        user: User,
        isBadgeVisible: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            // When the balance is hidden, the plain texts are empty and the hidden-style texts are
            // filled; otherwise it is the reverse, so only one text of each pair is set.
            add(
                BalanceHeaderItem(
                isBalanceHidden = isBalanceHidden,
                balanceText = if (isBalanceHidden) "" else user.getUiBalance(false),
                bonusBalanceText = if (isBalanceHidden) "" else user.getUiBonusBalance(false),
                balanceHiddenText = if (isBalanceHidden) user.getUiBalance(true) else "",
                bonusBalanceHiddenText = if (isBalanceHidden) user.getUiBonusBalance(true) else ""
            ))

            if (user.bonuses.isNotEmpty()) {
                val betCurrency = user.betCurrency
                this += BonusesHeaderItem(
                    list = user.bonuses.mapTo(ArrayList<FlexibleItem>()) {
                        val visibleConditionCmd: UiMessageDialogNavCmd?
                        val visibleConditionIcon: Int?
                        val visibleConditionColor: Int?
                        if (it is Bonus.LocalBonus) {
                            visibleConditionCmd = UiMessageDialogNavCmd(
                                uiMessage = DialogUIMessage.Builder().withTitle(R.string.in_processing)
                                    .withMessage(R.string.coupon_bonus_balance_condition_local_bonus)
                                    .withPositiveActionText(R.string.ok)
                                    .create()
                            )
                            visibleConditionIcon = R.drawable.ic_lock
                            visibleConditionColor = R.attr.grayC4

                        } else {
                            visibleConditionCmd = null
                            visibleConditionIcon = null
                            visibleConditionColor = null
                        }
                        // Local bonuses open their rules and server bonuses open their info
                        // screen. With the balance hidden, the value is empty and the hidden value
                        // is asterisks followed by the currency symbol.
                        BonusItem(
                            id = it.id,
                            navCmd = when (it) {
                                is Bonus.LocalBonus -> it.createBonusRulesNavCmd()
                                is Bonus.ServerBonus -> it.createBonusInfoNavCmd()
                            },
                            bonusName = it.title,
                            bonusValue = if (isBalanceHidden) "" else it.value.formatAmount().withCurrencySymbol(betCurrency, false),
                            additionNavCmd = visibleConditionCmd,
                            isBalanceHidden = isBalanceHidden,
                            bonusHiddenValue = if (isBalanceHidden) "***" + betCurrency.symbol else "",
                            additionActionIconResId = visibleConditionIcon,
                            additionActionTintResId = visibleConditionColor
                        )
                    }
                )
            }

            // Added in every state, after the bonuses block.
            this += TransactionsHeaderItem(isBadgeVisible)
        } as ArrayList<FlexibleItem>
    }
}
