package app.banner.view

import databinding.ItemSportBinding

// The sport chip holder reads the views of its item's binding under these names.
internal val ItemSportBinding.labelText get() = sportNameTextView
internal val ItemSportBinding.iconImage get() = sportImageView
