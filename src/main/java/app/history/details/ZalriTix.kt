package app.history.details

/**
 * What the bet details dialog shows: the header texts, and for the sell (cash out) and repeat
 * buttons whether each shows, is enabled and is loading.
 */
data class ZalriTix(
    val dateText: String,
    val titleText: String,
    val isLoading: Boolean,
    val isSellButtonVisible: Boolean,
    val isContentGroupEnabled: Boolean,
    val isSellLoading: Boolean,
    val isSellButtonEnabled: Boolean,
    val isSellButtonTextCaches: Boolean,
    val isRepeatButtonEnabled: Boolean,
    val isRepeatLoading: Boolean,
    val isRepeatButtonVisible: Boolean,
    val isStakeVisible: Boolean,
    val isFactorVisible: Boolean,
)
