package com.welteza.app.ui.fenriNorFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cynorix.FenriNorGifItem
import app.cynorix.FenriNorGifLoadingItem
import app.cynorix.FenriNorNoGifItem
import app.fenrinor.EmotionSpanSizeLookup
import app.fenrinor.EmotionState
import app.fenrinor.FailEmotionClick
import app.fenrinor.FenriNorScrollListener
import app.fenrinor.FenriNorViewModel
import app.fenrinor.FinishOnClick
import app.fenrinor.ScreenshotShareClick
import app.fenrinor.ShareCheckListener
import app.fenrinor.ShareSheetLayoutListener
import app.fenrinor.ToggleSwitchClick
import app.fenrinor.WaitEmotionClick
import app.fenrinor.WinEmotionClick
import app.model2.GifModel
import app.model2.LoadStatus
import app.ui.binding.BetShareScreenBinding
import app.uicore.BaseViewModel
import app.util.formatForUser
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.model.mainStyleResId
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager
import com.welteza.app.uiCore.widget.FenriNorView
import com.welteza.app.uiCore.widget.TintableImageView
import events.EventListener
import listdiff.DiffListAdapter
import model.Bet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.nio.ByteBuffer

/**
 * The share bet screen that FenriNorNavCmd starts with the placed bet and the screen it came from:
 * the bet's card with the chosen emotion's GIF, and under it a sheet with the emotions, the GIF switch
 * and the emotion's GIFs (a tapped GIF goes on the card). Share takes the card's picture to the share dialog.
 */
class FenriNorActivity : BaseActivity<BetShareScreenBinding>(), EventListener {

    val placedBet: Bet? by lazy { intent?.getSerializableExtra("FenriNorActivity_placed_bet") as? Bet }
    val fromScreen: Screen? by lazy { intent?.getSerializableExtra("FenriNorActivity_from_screen") as? Screen }

    // The GIF grid's view model (FenriNorViewModelDefinition: the Bet, then the Screen).
    val fenriNorViewModel: FenriNorViewModel by viewModel { parametersOf(placedBet, fromScreen) }

    /** The GIF grid's list; its GIF and "no GIF" cells hand a tap to [onEvent]. */
    val adapter = DiffListAdapter(this)

    // The grid's view types that take one cell of three (EmotionSpanSizeLookup): a GIF, its placeholder, "no GIF".
    val sportViewModelId = FenriNorGifItem::class.java.name.hashCode()
    val sportSettingsId = FenriNorGifLoadingItem::class.java.name.hashCode()
    val betDetailsId = FenriNorNoGifItem::class.java.name.hashCode()

    /** The emotion buttons (Win/Wait/FailEmotionClick) pick the GIF flow shown. */
    fun toggleGifEmotion(status: LoadStatus) {
        fenriNorViewModel.gifEmotionState.value = status
    }

    /** A GIF tapped in the grid (null: "no GIF") becomes the shown emotion's GIF. */
    override fun onEvent(gifModel: GifModel?) {
        with(fenriNorViewModel) {
            when (gifEmotionState.value) {
                LoadStatus.WIN -> firstGifPagination
                LoadStatus.FAIL -> secondGifPagination
                LoadStatus.WAIT -> thirdGifPagination
            }.value = gifModel
        }
    }

    override val menuItems: List<BaseViewModel> get() = listOf(fenriNorViewModel)

    override fun createNavController(): NavController? = null

    override fun createBinding(layoutInflater: LayoutInflater): BetShareScreenBinding {
        val view = layoutInflater.inflate(R.layout.activity_share_bet, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.card_view
        run findViews@{
            val cardView = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@findViews
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@findViews
            missingId = R.id.badge_image
            val badgeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@findViews
            missingId = R.id.share_view
            val shareView = ViewBindings.findChildViewById<FenriNorView>(view, missingId) ?: return@findViews
            missingId = R.id.bottom_layout
            val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@findViews
            missingId = R.id.top_layout
            val topLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@findViews
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@findViews
            missingId = R.id.title_text
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.first_icon
            val firstIcon = ViewBindings.findChildViewById<TintableImageView>(view, missingId) ?: return@findViews
            missingId = R.id.second_icon
            val secondIcon = ViewBindings.findChildViewById<TintableImageView>(view, missingId) ?: return@findViews
            missingId = R.id.third_icon
            val thirdIcon = ViewBindings.findChildViewById<TintableImageView>(view, missingId) ?: return@findViews
            missingId = R.id.switch_view
            val switchView = ViewBindings.findChildViewById<SwitchCompat>(view, missingId) ?: return@findViews
            missingId = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            // The root is the coordinator layout the sheet lies in.
            val root = view as CoordinatorLayout
            return BetShareScreenBinding(
                root, cardView, scrollView, badgeImage, recyclerView, root, shareView, bottomLayout, topLayout,
                imageView, progressBar, titleText, firstIcon, secondIcon, thirdIcon, switchView, subtitleText,
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindingCreated(binding: BetShareScreenBinding, savedInstanceState: Bundle?) {
        val behavior = BottomSheetBehavior.from(binding.cardView)
        binding.coordinatorLayout.addOnLayoutChangeListener(ShareSheetLayoutListener(binding, behavior))
        binding.imageView.setOnClickAction(FinishOnClick(this))
        binding.titleText.setOnClickAction(ScreenshotShareClick(binding, this))
        binding.firstIcon.setOnClickAction(WinEmotionClick(this))
        binding.secondIcon.setOnClickAction(FailEmotionClick(this))
        binding.thirdIcon.setOnClickAction(WaitEmotionClick(this))
        binding.subtitleText.setOnClickAction(ToggleSwitchClick(binding))
        binding.switchView.setOnCheckedChangeListener(ShareCheckListener(this, behavior))

        binding.shareView.setListener(object : FenriNorView.ImageLoadListener {
            override fun onImageLoaded(buffer: ByteBuffer?) {
                fenriNorViewModel.snapshotBuffer.value = buffer
            }
        })
        placedBet?.let { bet ->
            binding.shareView.bindBet(bet, getString(R.string.sum) + ": " + bottomMenuFeature.user.formatForUser(bet.amount, true))
        }

        // The grid loads the emotion's GIFs (and their next page) once it is laid out near its end.
        val layoutManager = WrappedGridLayoutManager(this, 3).apply { spanSizeLookup = EmotionSpanSizeLookup(this@FenriNorActivity) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(FenriNorScrollListener(layoutManager, this))
    }

    override fun setupObservers() {
        super.setupObservers()
        fenriNorViewModel.contentLiveData.observe(this) { adapter.submitList(it, null) }
        fenriNorViewModel.gifEmotionLiveData.observe(this) { state -> binding?.let { bindEmotion(it, state) } }
    }

    /** The chosen emotion's icon marked, its GIF on the card while the switch is on, a spinner until the GIF is in. */
    private fun bindEmotion(binding: BetShareScreenBinding, state: EmotionState) {
        binding.firstIcon.setSelectedIfChanged(state.gifEmotion == LoadStatus.WIN)
        binding.secondIcon.setSelectedIfChanged(state.gifEmotion == LoadStatus.FAIL)
        binding.thirdIcon.setSelectedIfChanged(state.gifEmotion == LoadStatus.WAIT)
        binding.switchView.isChecked = state.animated
        binding.shareView.loadImage(state.emotion.takeIf { state.animated })
        binding.progressBar.setVisibleOrGone(state.selected && state.animated)
    }

    override fun getThemeResId(uiTheme: UITheme): Int = uiTheme.mainStyleResId
}
