package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.LoadingBannerItem
import binding.ItemBannerRectangleSingleLoadBinding

/**
 * Adds no fields or bind logic; only pairs LoadingBannerItem with its shimmer placeholder layout.
 */
class ShimmerViewHolder(binding: ItemBannerRectangleSingleLoadBinding) :
    FlexibleBindingViewHolder<LoadingBannerItem, ItemBannerRectangleSingleLoadBinding>(binding)
