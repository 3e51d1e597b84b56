package com.welteza.app.ui.lineFlow

import app.ui.binding.FilterChipsBinding

// The line screen reads the time filter chips of its binding under these names, in the order of
// TimeFilter.
internal val FilterChipsBinding.timeTodayFilterChip get() = firstChip
internal val FilterChipsBinding.time2hFilterChip get() = secondChip
internal val FilterChipsBinding.time6hFilterChip get() = thirdChip
internal val FilterChipsBinding.time12hFilterChip get() = fourthChip
internal val FilterChipsBinding.time24hFilterChip get() = fifthChip
internal val FilterChipsBinding.time3dFilterChip get() = sixthChip
internal val FilterChipsBinding.timeWeekFilterChip get() = seventhChip
internal val FilterChipsBinding.toolbarContainer get() = containerLayout
