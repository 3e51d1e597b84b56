/*
 * Shows one bonus chest level inside a tabbed profile screen and keeps its chest image, texts,
 * action button and layout in step with a view model. The level number read from the arguments
 * picks the chest, and that chest is handed to the view model. bindComponents observes the view
 * state and the chest events, and onBindingCreated wires the button clicks. When cashback is
 * hidden, the content is rewritten into a compact layout with a ConstraintSet, after the original
 * layout has been cloned so it can be restored; onDestroyView resets that state. Chest events open
 * an animation dialog placed at the chest image's position inside the parent container, and the
 * animation callbacks hide or reshow the image only for this page's chest.
 */
package bonuschest.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.welteza.app.model.SbaAnimBundle
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.SbaAnimDialogNavCmd
import com.welteza.app.ui.profileFlow.ProfileTabsFragment
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.binding.BonusChestBinding
import app.ui.binding.ConstraintTabPagerBinding
import sba.anim.BonusChestListener
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.getStringOrEmpty
import app.util.highlightPlaceholders
import app.util.setAlphaIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BonusChestFragment : BaseFragment<BonusChestBinding>(), BonusChestListener {

    //region viewModel

    private val chestByLevel: SbaBonusChest by lazy {
        // The non-null assertion throws when the fragment has no arguments, and getInt yields 0
        // when the key is absent. Because this is lazy, the lookup runs on first use, which is
        // when the view model is created.
        val level = arguments!!.getInt("level_number")
        SbaBonusChest.getByLevelNumber(level)
    }

    /**
     * Koin builds the view model with the chest as its parameter, so reading viewModel forces
     * chestByLevel, and the arguments must already be set at that point.
     */
    private val viewModel: SbaBonusViewModel by viewModel {
        parametersOf(chestByLevel)
    }

    //endregion viewModel

    //region variables
    private var constraintSet: ConstraintSet? = null
    /**
     * True while the content shows the inflated or restored layout, and false while the compact
     * no-cashback layout is applied. The view state observer reads this flag so it rewrites or
     * restores the layout only once per switch.
     */
    private var isInitialLayout = true
    //endregion variables

    override fun onChestOpened(sbaBonusChest: SbaBonusChest) {
        // Listener events can arrive for any chest, so only an event for this page's chest hides
        // its image.
        if (chestByLevel != sbaBonusChest) return
        binding?.chestImageView.setVisibilityIfChanged(View.INVISIBLE)
    }

    override fun onChestClosed(sbaBonusChest: SbaBonusChest) {
        if (chestByLevel != sbaBonusChest) return
        // Dismisses the bridge and clears the claimed flag before the chest is shown again, so the
        // next state starts unclaimed.
        viewModel.sbaBridge.dismiss()
        viewModel.isClaimed.value = false
        binding?.chestImageView.setVisibilityIfChanged(View.VISIBLE)
    }

    //region init
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = BonusChestBinding.inflate(inflater, container, false)

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen? = null

    /**
     * The snapshot describes the constraints of the destroyed view. Clearing it means the next
     * view starts from its freshly inflated layout and takes a new snapshot.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        constraintSet = null
        isInitialLayout = true
    }
    //endregion init

    //region bindings

    override fun bindComponents() {
        super.bindComponents()

        // The safe call means nothing is observed when the view model exposes no view state.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe

            binding?.apply {
                // If the fragment has no context, the whole update is skipped for this emission.
                val context = context ?: return@observe

                // The divider belongs to the parent tab pager and is shown only while the bonus is
                // available. It is skipped when there is no parent binding.
                parentBinding?.divider.setVisibleOrGone(viewState.isAvailable)

                Glide.with(chestImageView).load(viewState.level).into(chestImageView)

                // The [LEVEL_NUMBER] placeholder in the level_bonus string is replaced with the
                // state's level number and styled with the light2 text appearance.
                val spannableString = highlightPlaceholders(
                    context,
                    getStringOrEmpty(context, R.string.level_bonus),
                    mapOf("[LEVEL_NUMBER]" to viewState.levelNumber),
                    R.attr.light2TextAppearance
                )
                levelNumberTextView.setTextIfChanged(spannableString)
                moneyValueTextView.setTextIfChanged(viewState.moneyValueText)

                moneyLabelTextView.setTextIfChanged(viewState.moneyLabel)

                cashbackValueTextView.setTextIfChanged(viewState.cashbackValueText)
                // The cashback texts and the local divider follow isButtonEnabled.
                // viewState.isCashbackVisible drives only the info text below.
                val isCashbackVisible = viewState.isButtonEnabled
                cashbackValueTextView.setVisibleOrGone(isCashbackVisible)

                cashbackLabelTextView.setVisibleOrGone(isCashbackVisible)

                LoadingButton.applyModel(actionButton, viewState.loadingButtonModel)
                actionButton.setVisibleOrGone(true)

                rootView.setVisibleOrGone(true)
                divider.setVisibleOrGone(isCashbackVisible)

                // The [AT_LEVEL] placeholder in the message is replaced with atLevelText and
                // styled with the thin3 appearance.
                infoTextView.setVisibleOrGone(viewState.isCashbackVisible)
                val infoText = highlightPlaceholders(
                    context,
                    getStringOrEmpty(context, R.string.can_get_bonus_message),
                    mapOf("[AT_LEVEL]" to viewState.atLevelText),
                    R.attr.thin3TextAppearance
                )
                infoTextView.setTextIfChanged(infoText)

                iconLockImageView.setVisibleOrGone(viewState.isProgressVisible)

                // Dims the image to 0.7 alpha while the progress state is visible, when the lock
                // icon also shows, and uses full alpha otherwise.
                fun updateAlpha(imageView: ImageView) {
                    val alpha = if (viewState.isProgressVisible)
                        0.7f
                    else
                        1f

                    imageView.setAlphaIfChanged(alpha)
                }

                updateAlpha(chestImageView)

                // Layout switching, traced: the flag starts true, so a visible-cashback state does
                // nothing. A hidden state applies the compact layout and sets the flag to false. A
                // later visible state restores the snapshot and sets the flag back to true.
                // Repeated states of the same kind leave the layout alone.
                if (isCashbackVisible) {
                    if (!isInitialLayout) {
                        constraintSet?.applyTo(content)
                        isInitialLayout = true
                    }
                } else {
                    if (isInitialLayout) {
                        // keep the original layout so it can be restored later
                        if (constraintSet == null) {
                            // The clone is taken only once, so a later compact pass cannot
                            // overwrite the stored original with a layout that has already been
                            // changed.
                            constraintSet = ConstraintSet().also { it.clone(content) }
                        }
                        // The working set is cloned from the content as it is now, which is the
                        // restored original, and is then edited before being applied.
                        val cs = ConstraintSet()
                        cs.clone(content)

                        // These connections put the money label and the money value side by side
                        // in a horizontal chain across the parent: the label on the start side,
                        // the value on the end side, with a smallSpace gap between them.
                        cs.connect(
                            R.id.money_label_text_view,
                            ConstraintSet.TOP,
                            R.id.money_value_text_view,
                            ConstraintSet.TOP,
                        )
                        cs.connect(
                            R.id.money_label_text_view,
                            ConstraintSet.BOTTOM,
                            R.id.money_value_text_view,
                            ConstraintSet.BOTTOM
                        )
                        cs.connect(
                            R.id.money_label_text_view,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        cs.connect(
                            R.id.money_label_text_view,
                            ConstraintSet.END,
                            R.id.money_value_text_view,
                            ConstraintSet.START
                        )
                        cs.connect(
                            R.id.money_value_text_view,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        cs.connect(
                            R.id.money_value_text_view,
                            ConstraintSet.START,
                            R.id.money_label_text_view,
                            ConstraintSet.END,
                            resources.getDimensionPixelSize(R.dimen.smallSpace)
                        )
                        // The LEFT and RIGHT links repeat the START and END ones with zero
                        // margins, so the chain holds on both kinds of side constraint.
                        cs.connect(
                            R.id.money_label_text_view,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT,
                            0
                        )
                        cs.connect(
                            R.id.money_label_text_view,
                            ConstraintSet.RIGHT,
                            R.id.money_value_text_view,
                            ConstraintSet.LEFT,
                            0
                        )
                        cs.connect(
                            R.id.money_value_text_view,
                            ConstraintSet.LEFT,
                            R.id.money_label_text_view,
                            ConstraintSet.RIGHT,
                            0
                        )
                        // The chain style is set on the money label, which is the head of this
                        // horizontal chain, and packs the pair together in the middle.
                        cs.getConstraint(R.id.money_label_text_view).layout.horizontalChainStyle =
                            ConstraintSet.CHAIN_PACKED

                        // These links chain the chest, the level number and the money value
                        // vertically. The chest is then taken back out of this chain below.
                        cs.connect(
                            R.id.level_number_text_view,
                            ConstraintSet.TOP,
                            R.id.chest_image_view,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        cs.connect(
                            R.id.level_number_text_view,
                            ConstraintSet.BOTTOM,
                            R.id.money_value_text_view,
                            ConstraintSet.TOP,
                            0
                        )
                        cs.connect(
                            R.id.chest_image_view,
                            ConstraintSet.BOTTOM,
                            R.id.level_number_text_view,
                            ConstraintSet.TOP,
                            0
                        )
                        cs.connect(
                            R.id.money_value_text_view,
                            ConstraintSet.TOP,
                            R.id.level_number_text_view,
                            ConstraintSet.BOTTOM,
                            0
                        )

                        // The style is set on the level number, which heads the vertical chain
                        // that is left once the chest is taken out.
                        cs.getConstraint(R.id.level_number_text_view).layout.verticalChainStyle =
                            ConstraintSet.CHAIN_PACKED

                        // take the chest out of the vertical chain, linking its neighbours to each other,
                        // then drop its top & bottom constraints
                        with(cs) {
                            // knownIds holds the view ids present in the cloned set. When the
                            // chest id is missing, only the clear calls run.
                            if (R.id.chest_image_view in knownIds) {
                                getConstraint(R.id.chest_image_view)?.layout?.let { layout ->
                                    val existingTopConstrainedViewId = layout.topToBottom
                                    val existingBottomConstrainedViewId = layout.bottomToTop

                                    // When both neighbours are views, they are linked to each
                                    // other. When only one side has a neighbour, that neighbour is
                                    // moved to the edge the chest used on its other side, read
                                    // from bottomToBottom or topToTop.
                                    if (existingTopConstrainedViewId != ConstraintSet.UNSET || existingBottomConstrainedViewId != ConstraintSet.UNSET) {
                                        if (existingTopConstrainedViewId != ConstraintSet.UNSET && existingBottomConstrainedViewId != ConstraintSet.UNSET) {
                                            // existing top and bottom constraints
                                            connect(
                                                existingTopConstrainedViewId,
                                                ConstraintSet.BOTTOM,
                                                existingBottomConstrainedViewId,
                                                ConstraintSet.TOP,
                                                0
                                            )
                                            connect(
                                                existingBottomConstrainedViewId,
                                                ConstraintSet.TOP,
                                                existingTopConstrainedViewId,
                                                ConstraintSet.BOTTOM,
                                                0
                                            )
                                        } else if (layout.bottomToBottom != ConstraintSet.UNSET) {
                                            // existing bottom constraint
                                            connect(
                                                existingTopConstrainedViewId,
                                                ConstraintSet.BOTTOM,
                                                layout.bottomToBottom,
                                                ConstraintSet.BOTTOM,
                                                0
                                            )
                                        } else if (layout.topToTop != ConstraintSet.UNSET) {
                                            // existing top constraint
                                            connect(
                                                existingBottomConstrainedViewId,
                                                ConstraintSet.TOP,
                                                layout.topToTop,
                                                ConstraintSet.TOP,
                                                0
                                            )
                                        }
                                    }
                                    // With its vertical constraints gone, the chest no longer
                                    // takes part in any vertical chain.
                                    clear(R.id.chest_image_view, ConstraintSet.TOP)
                                    clear(R.id.chest_image_view, ConstraintSet.BOTTOM)
                                }
                            } else {
                                clear(R.id.chest_image_view, ConstraintSet.TOP)
                                clear(R.id.chest_image_view, ConstraintSet.BOTTOM)
                            }
                        }

                        // The chest is pinned to the parent top with a mediumSpace margin, and its
                        // bottom is left free. The level number still hangs below it, but the
                        // chest does not belong to the chain.
                        cs.connect(
                            R.id.chest_image_view,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            resources.getDimensionPixelSize(R.dimen.mediumSpace)
                        )
                        cs.connect(
                            R.id.level_number_text_view,
                            ConstraintSet.TOP,
                            R.id.chest_image_view,
                            ConstraintSet.BOTTOM
                        )
                        cs.connect(
                            R.id.level_number_text_view,
                            ConstraintSet.BOTTOM,
                            R.id.money_value_text_view,
                            ConstraintSet.TOP
                        )
                        cs.connect(
                            R.id.money_value_text_view,
                            ConstraintSet.TOP,
                            R.id.level_number_text_view,
                            ConstraintSet.BOTTOM
                        )
                        // Ending the money value at the action button's top closes the vertical
                        // chain that runs from the level number down to the button.
                        cs.connect(
                            R.id.money_value_text_view,
                            ConstraintSet.BOTTOM,
                            R.id.action_button,
                            ConstraintSet.TOP
                        )

                        // Clearing the flag makes later hidden-cashback states skip the rewrite
                        // until a visible state restores the snapshot.
                        cs.applyTo(content)
                        isInitialLayout = false
                    }
                }
            }
        }

        // Each non-null event opens the chest animation dialog, placed over the chest image.
        viewModel.bonusChestEvents?.observe(viewLifecycleOwner) { sbaAnimBundle ->
            if (sbaAnimBundle == null) return@observe

            binding?.apply {
                val container = parentBinding?.container ?: return@observe
                // getDrawingRect gives the rect in the chest image's own coordinates, and
                // offsetDescendantRectToMyCoords shifts it into the container's coordinates. The
                // container must be an ancestor of the image. For example, an image 40px from the
                // left and 120px from the top of the container gives rect.top 120 and rect.left
                // 40, ignoring scroll.
                val rect = Rect()
                chestImageView.getDrawingRect(rect)
                container.offsetDescendantRectToMyCoords(chestImageView, rect)

                // The top offset is passed first, then the left offset, together with the event's
                // payload. The payload is shadowed by the new bundle.
                val sbaAnimBundle = SbaAnimBundle(rect.top, rect.left, sbaAnimBundle)
                SbaAnimDialogNavCmd(sbaAnimBundle).execute(this@BonusChestFragment)
            }
        }
    }
    //endregion bindings
    //region actions

    override fun onBindingCreated(binding: BonusChestBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The parent's divider gets the empty click action from NoOpClickListener, so tapping it
        // runs nothing here.
        parentBinding?.divider.setOnClickAction(NoOpClickListener)
        binding.actionButton.setOnClickAction { viewModel.onActionButtonClick() }
    }

    /**
     * Reaches two fragment levels up. It is null when that grandparent is not a
     * ProfileTabsFragment or is not attached, and then the divider and dialog steps are skipped.
     */
    val parentBinding: ConstraintTabPagerBinding?
        get() = (parentFragment?.parentFragment as? ProfileTabsFragment)?.binding

    //endregion actions
}
