/*
 * Extends the ExoPlayer styled control view with a video-resolution picker, a mute toggle and an
 * animated title bar. `updateResolutionOptions` reads the player's current tracks and builds a
 * list of `ResolutionItem`s: one Auto entry, then one entry per distinct video height. These items
 * feed an `ItemsAdapter` whose view holders call back into `applySelection`, which rewrites the
 * player's track selection parameters and then rebuilds the list. `syncControlsVisibility` reads
 * the superclass's private UX state by reflection and runs the title animations when the controls'
 * shown state changes. A `ChangedVisibilityListener`, set once and held in a single field, is told
 * about title and list visibility changes and about each resolution choice.
 */
package com.welteza.app.uiCore.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.common.collect.ImmutableList
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

import bindings.WidgetPlayerControlViewResolutionItemBinding

import kotlin.math.roundToInt

import listcore.BaseListItem
import listcore.BindingViewHolder
import listcore.ItemsAdapter
import listcore.ListItem
import listcore.payloadKeyOf

import viewext.applyImage
import viewext.applySelected
import viewext.applyText
import viewext.rotateTo
import viewext.setVisible

class PlayerControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : StyledPlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Binds one row of the resolution list and keeps the last bound item and owner so that a click
     * can apply that row's overrides. A click that arrives before the first bind, or when the
     * owner is not a `PlayerControllerView`, does nothing.
     */
    class ResolutionViewHolder(
        binding: WidgetPlayerControlViewResolutionItemBinding,
    ) : BindingViewHolder<ResolutionItem, WidgetPlayerControlViewResolutionItemBinding>(binding) {

        private var item: ResolutionItem? = null
        private var ownerView: PlayerControllerView? = null

        init {
            binding.root.setOnClickListener {
                val ownerView = ownerView ?: return@setOnClickListener
                val item = item ?: return@setOnClickListener
                ownerView.applySelection(item.resolutionHeight, true, item.overrides)
            }
        }

        /**
         * A newer copy of the item may arrive in the payloads under the item's payload key; it
         * replaces the passed item, so the label, selection state and click target all come from
         * that copy.
         */
        override fun bind(item: ResolutionItem, ownerView: Any?, payloads: HashMap<Int, ListItem>) {
            val updatedItem = payloads[payloadKeyOf(item)] as? ResolutionItem
            val targetItem = updatedItem ?: item
            this.item = targetItem
            this.ownerView = ownerView as? PlayerControllerView
            binding.root.applyText(targetItem.labelTW.unwrap())
            binding.root.applySelected(targetItem.isAutoItem)
        }
    }

    /**
     * One row of the picker. A null `resolutionHeight` marks the Auto row, whose empty `overrides`
     * make `applySelection` fall back to adaptive video selection. `isAutoItem` marks the row that
     * matches the player's current selection and drives the selected state and the header label.
     */
    class ResolutionItem(
        val resolutionHeight: Int?,
        val labelTW: TextWrapper,
        val overrides: Map<TrackGroup, TrackSelectionOverride>,
        val isAutoItem: Boolean,
    ) : BaseListItem<WidgetPlayerControlViewResolutionItemBinding>() {

        override fun isContentTheSame(otherItem: ListItem): Boolean {
            return otherItem is ResolutionItem &&
                otherItem.resolutionHeight == resolutionHeight &&
                otherItem.labelTW == labelTW &&
                otherItem.overrides == overrides &&
                otherItem.isAutoItem == isAutoItem
        }

        /**
         * Identity is the height alone, so the Auto row, whose height is null, only matches
         * another Auto row. A row whose overrides change keeps its identity and is only re-bound.
         */
        override fun isItemTheSame(otherItem: ListItem): Boolean {
            return otherItem is ResolutionItem && otherItem.resolutionHeight == resolutionHeight
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): WidgetPlayerControlViewResolutionItemBinding {
            return WidgetPlayerControlViewResolutionItemBinding.inflate(inflater, parent, false)
        }

        override fun createViewHolder(binding: WidgetPlayerControlViewResolutionItemBinding): ResolutionViewHolder {
            return ResolutionViewHolder(binding)
        }
    }

    /**
     * Pairs a track group with one track index and reads that track's `Format` once at
     * construction, so later height and bitrate comparisons don't query the group again.
     */
    class TrackEntry(val trackGroup: Tracks.Group, trackIndex: Int) {

        val trackIndex: Int = trackIndex
        val format: Format = trackGroup.getTrackFormat(trackIndex)
    }

    interface ChangedVisibilityListener {

        fun onTitleVisibilityChanged(isVisible: Boolean)

        fun onResolutionListVisibilityChanged(isVisible: Boolean)

        fun onResolutionSelected(resolutionHeight: Int?, explicitUserSelection: Boolean)
    }

    /**
     * All view lookups below run while the properties initialise, so they rely on the superclass
     * constructor having already inflated a layout that contains these ids.
     */
    private val titleTextView: TextView = findViewById(R.id.title_text_view)
    val fadingView: View get() = titleTextView
    // The resolution list is the controller's expandable part; its button opens and closes it.
    val isExpanded: Boolean get() = resolutionRecyclerView.isVisible
    val expandButton: View get() = resolutionButton
    val isFullScreen: Boolean get() = fullScreen
    val fullScreenButton: View get() = fullscreenButton
    private val fullscreenButton: View = findViewById(R.id.exo_fullscreen)
    private val resolutionButton: View = findViewById(R.id.exo_resolution_button)
    private val resolutionAdapter = ItemsAdapter(this)
    private val resolutionTextView: TextView = findViewById(R.id.exo_resolution_text_view)
    private val resolutionRecyclerView: RecyclerView = findViewById(R.id.resolution_recycler_view)
    private val soundControlButton: ImageView = findViewById(R.id.exo_sound_control_image_button)
    private val resolutionArrowView: ImageView = findViewById(R.id.exo_resolution_arrow_image_view)
    private var controlsShown = true
    private var fullScreen = false
    private var changedVisibilityListener: ChangedVisibilityListener? = null

    /**
     * Slides the title down from above while fading it in. The top margin is -h + h·v, where h is
     * the title height and v is the animated value. For h = 100 and v = 0.5 the margin is -50; at
     * v = 1 it reaches 0.
     */
    private val titleShowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            titleTextView.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = (-titleTextView.height + (titleTextView.height * it.animatedValue as Float)).roundToInt()
            }
            titleTextView.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            // The title is made visible and transparent at the start of the animation so that it
            // can fade in from a GONE state.
            override fun onAnimationStart(animation: Animator) {
                titleTextView.visibility = VISIBLE
                titleTextView.alpha = 0f
            }
        })
        duration = 250L
    }
    /**
     * Runs the same margin formula in reverse, moving the title back above its slot. GONE is set
     * only when the animation ends, so the fade stays visible until it finishes.
     */
    private val titleHideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            titleTextView.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = (-titleTextView.height + (titleTextView.height * it.animatedValue as Float)).roundToInt()
            }
            titleTextView.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                titleTextView.visibility = GONE
                titleTextView.alpha = 0f
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        duration = 250L
    }
    /**
     * Mirrors the title animation on the bottom margin, so the list rises from -height to 0 while
     * it fades in.
     */
    private val listShowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            resolutionRecyclerView.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = (-resolutionRecyclerView.height + (resolutionRecyclerView.height * it.animatedValue as Float)).roundToInt()
            }
            resolutionRecyclerView.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) {
                resolutionRecyclerView.visibility = VISIBLE
                resolutionRecyclerView.alpha = 0f
            }
        })
        duration = 250L
    }
    /**
     * A hide that is started while the list is already hidden still runs, and it sets the list to
     * GONE again when it ends.
     */
    private val listHideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
            resolutionRecyclerView.updateLayoutParams<FrameLayout.LayoutParams> {
                bottomMargin = (-resolutionRecyclerView.height + (resolutionRecyclerView.height * it.animatedValue as Float)).roundToInt()
            }
            resolutionRecyclerView.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                resolutionRecyclerView.visibility = GONE
                resolutionRecyclerView.alpha = 0f
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        duration = 250L
    }

    init {
        resolutionRecyclerView.adapter = resolutionAdapter
        resolutionRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
        // The list's current visibility decides whether this click opens or closes it. The arrow
        // rotation and the listener call stay in step with each direction.
        resolutionButton.setOnClickListener {
            if (resolutionRecyclerView.isVisible) {
                hideResolutionList()
            } else {
                listShowAnimator.start()
                resolutionArrowView.rotateTo(-180f)
                changedVisibilityListener?.onResolutionListVisibilityChanged(true)
            }
        }
        // Toggles mute by adding audio to the disabled track types or removing it. The player
        // keeps its other parameters. The options are then rebuilt so the speaker icon shows the
        // new state, with auto quality off so the video choice is left alone.
        soundControlButton.setOnClickListener {
            val player = player ?: return@setOnClickListener
            val parameters = player.trackSelectionParameters
            val isMuted = parameters.disabledTrackTypes.any { it == C.TRACK_TYPE_AUDIO }

            player.trackSelectionParameters = parameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, !isMuted)
                .build()
            updateResolutionOptions(false)
        }
    }

    /**
     * Enables video again and clears any earlier video overrides before adding the new ones.
     * Choices therefore replace one another instead of piling up, and an empty map leaves adaptive
     * selection. `show()` comes first so the controls stay on screen while the choice is applied.
     */
    private fun applySelection(
        resolutionHeight: Int?,
        explicitUserSelection: Boolean,
        overrides: Map<TrackGroup, TrackSelectionOverride>,
    ) {
        val player = player ?: return

        show()

        val parametersBuilder = player.trackSelectionParameters.buildUpon()

        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
        parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)

        overrides.values.forEach(parametersBuilder::addOverride)

        player.trackSelectionParameters = parametersBuilder.build()
        // Rebuilds the list so the selected mark moves to the chosen row. Auto quality is passed
        // as false so this call cannot trigger another automatic selection.
        updateResolutionOptions(false)
        hideResolutionList()

        changedVisibilityListener?.onResolutionSelected(resolutionHeight, explicitUserSelection)
    }

    /**
     * Reads the superclass's private layout manager and its `uxState` by reflection, then compares
     * the result with `controlsShown`. The flag computed here means "state changed". If the
     * reflection fails, `controlsShown` is set to false and nothing is animated.
     */
    fun syncControlsVisibility() {
        val isVisible = runCatching {
            val previousState = controlsShown

            val layoutManagerField = StyledPlayerControlView::class.java.getDeclaredField("controlViewLayoutManager")
            layoutManagerField.isAccessible = true
            val layoutManager = layoutManagerField.get(this)

            val uxStateField = layoutManager.javaClass.getDeclaredField("uxState")
            uxStateField.isAccessible = true
            val uxState = uxStateField.get(layoutManager)

            // Maps the superclass layout manager's uxState to the new state.
            val newState = when (uxState) {
                0 -> false
                1, 2, 3 -> true
                4 -> false
                else -> false
            }
            // If the state is unchanged, nothing runs, so repeated calls do not restart the
            // animations.
            if (newState == previousState) return@runCatching false
            controlsShown = newState
            true
        }.getOrElse {
            controlsShown = false
            false
        }
        if (!isVisible) return

        // When the controls become shown, the title hides and the resolution list closes. When
        // they become hidden, the title slides in.
        if (controlsShown) {
            titleHideAnimator.start()
            hideResolutionList()
            changedVisibilityListener?.onTitleVisibilityChanged(false)
        } else {
            titleShowAnimator.start()
            changedVisibilityListener?.onTitleVisibilityChanged(true)
        }
    }

    private fun hideResolutionList() {
        listHideAnimator.start()
        resolutionArrowView.rotateTo(0f)
        changedVisibilityListener?.onResolutionListVisibilityChanged(false)
    }

    /**
     * Used when there is no player, or when only the Auto row exists. It empties the adapter and
     * hides every part of the picker, including the header label.
     */
    private fun hideResolutionViews() {
        resolutionAdapter.submitItems(emptyList())
        resolutionButton.setVisible(false)
        resolutionTextView.applyText(null)
        resolutionTextView.setVisible(false)
        resolutionRecyclerView.setVisible(false)
        resolutionArrowView.setVisible(false)
    }

    /**
     * Returns 2 only when this call automatically applied a resolution at or below 480p. Every
     * other path returns 1. It also refreshes the mute icon, which is shown only when the current
     * tracks include an audio group.
     */
    fun updateResolutionOptions(autoQualityEnabled: Boolean): Int {
        val player = player
        if (player == null) {
            soundControlButton.applyImage(null)
            hideResolutionViews()
            return 1
        }

        val groups = player.currentTracks.groups
        if (groups.any { it.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO }) {
            val isMuted = player
                .trackSelectionParameters
                .disabledTrackTypes
                .any { it == C.TRACK_TYPE_AUDIO }
            soundControlButton.setImageResource(if (isMuted) R.drawable.ic_muted else R.drawable.ic_unmuted)
        } else {
            soundControlButton.applyImage(null)
        }

        val videoGroups = groups.filter { it.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO }
        // Keeps only the overrides that target the current video groups. An empty result means no
        // fixed video choice, and in that case the Auto row is marked.
        val effectiveOverrides = TrackSelectionView.filterOverrides(
            player.trackSelectionParameters.overrides,
            videoGroups,
            false,
        )

        val resolutionItems = mutableListOf<ListItem>()
        resolutionItems += ResolutionItem(
            resolutionHeight = null,
            labelTW = R.string.exo_track_selection_auto.toTextWrapper(),
            overrides = emptyMap(),
            isAutoItem = effectiveOverrides.isEmpty(),
        )

        val trackEntries = mutableListOf<TrackEntry>()
        videoGroups.forEach { group ->
            repeat(group.mediaTrackGroup.length) { trackIndex ->
                trackEntries += TrackEntry(group, trackIndex)
            }
        }

        // Keeps a single track per height, the one with the highest bitrate. For example, with two
        // 720-line tracks at 2 500 000 and 4 000 000 bit/s, the second replaces the first. On
        // equal bitrates the track seen first stays.
        val bestTracksByResolution = mutableListOf<TrackEntry>()
        trackEntries.forEach { entry ->
            val existing = bestTracksByResolution.find { it.format.height == entry.format.height }
            if (existing == null) {
                bestTracksByResolution += entry
            } else if (entry.format.bitrate > existing.format.bitrate) {
                bestTracksByResolution.remove(existing)
                bestTracksByResolution += entry
            }
        }

        // The sort runs after the dedup, because a replacement is appended to the end of the list.
        // Rows are then listed from highest to lowest height.
        bestTracksByResolution.sortByDescending { it.format.height }

        // Each row's override pins exactly one track index in its group. The row is marked when
        // the player's effective override for that group includes this track index.
        bestTracksByResolution.forEach { entry ->
            val override = effectiveOverrides[entry.trackGroup.mediaTrackGroup]
            val height = entry.format.height
            val overridesForTrack = mapOf(
                entry.trackGroup.mediaTrackGroup to TrackSelectionOverride(
                    entry.trackGroup.mediaTrackGroup,
                    ImmutableList.of(entry.trackIndex),
                ),
            )

            resolutionItems += ResolutionItem(
                resolutionHeight = height,
                labelTW = "${height}p".toTextWrapper(),
                overrides = overridesForTrack,
                isAutoItem = override?.trackIndices?.contains(entry.trackIndex) == true,
            )
        }

        resolutionAdapter.submitItems(resolutionItems)

        // More than one item means at least one real resolution exists besides Auto. The header
        // shows the label of the first marked row, or no text if no row is marked.
        if (resolutionItems.size > 1) {
            val typedItems = resolutionItems.filterIsInstance<ResolutionItem>()
            resolutionButton.setVisible(true)
            resolutionTextView.applyText(typedItems.find { it.isAutoItem }?.labelTW?.unwrap())
            resolutionTextView.setVisible(true)
            resolutionArrowView.setVisible(true)

            if (!autoQualityEnabled) {
                return 1
            }

            // The Auto row's null height is treated as Int.MAX_VALUE, so it never matches. Because
            // the rows are sorted by descending height, the first match is the highest height at
            // or below 480. With heights 1080, 720, 480 and 360, the 480 row is applied.
            val lowerItem = typedItems.find { (it.resolutionHeight ?: Int.MAX_VALUE) <= 480 }
            if (lowerItem != null) {
                // Passes false as the explicit-selection flag so the listener can tell this
                // automatic choice apart from a user's tap.
                applySelection(lowerItem.resolutionHeight, false, lowerItem.overrides)
                return 2
            }
            return 1
        } else {
            hideResolutionViews()
            return 1
        }
    }

    fun setTitle(title: String?) {
        titleTextView.applyText(title)
    }

    fun setFullScreen(b: Boolean) {
        fullScreen = b
    }

    fun setChangedVisibilityListener(listener: ChangedVisibilityListener) {
        changedVisibilityListener = listener
    }

    /**
     * Rebuilds the picker for the new player, or clears it when the player is null. Auto quality
     * is off here, so attaching a player never lowers the resolution by itself.
     */
    override fun setPlayer(player: Player?) {
        super.setPlayer(player)

        updateResolutionOptions(autoQualityEnabled = false)
    }
}
