package com.work.adminapi.model

/** The mood a reaction GIF is picked for. */
enum class GifEmotion { WIN, EMOTION_FAIL, EMOTION_WAIT }
