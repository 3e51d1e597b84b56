/*
 * On creation, the view model runs a fixed timed sequence, posting AnimListener events through a
 * single-delivery live event. The sound is posted at 50 ms, the shake at 300, the opened event at
 * 550, the gif at 2350 and the finish at 2990.
 */
package sba.anim

import app.config.ApiSettings
import app.uicore.BaseViewModel
import app.uicore.SingleLiveEvent
import events.FinishEvent
import events.GifEvent
import events.OpenedEvent
import events.ShakeEvent
import events.SoundEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SbaAnimViewModel(
    remoteSettingsGetter: ApiSettings
) : BaseViewModel() {


    private val _events = SingleLiveEvent<AnimListener?>()
    val events = _events

    init {
        launch {
            // Failures of the animation sequence are swallowed
            runCatching {

                // The sound runs alongside the animation steps
                val soundJob = async {
                    delay(50L)
                    _events.postValue(SoundEvent)
                }

                delay(300L)

                _events.postValue(ShakeEvent)

                delay(250L)

                // The config is read only at 550 ms, so if reading it throws, runCatching swallows
                // the error and the gif and finish events are never posted.
                _events.postValue(OpenedEvent(
                    remoteSettingsGetter.getLocaleConfig().sbaConfig.animConfig.chestOpenedValue
                ))

                delay(1800L)

                _events.postValue(GifEvent)

                delay(640L)

                _events.postValue(FinishEvent)

                // Waits for the parallel sound job, which posted at 50 ms and so is long done by
                // this point.
                soundJob.await()
            }
        }
    }

}
