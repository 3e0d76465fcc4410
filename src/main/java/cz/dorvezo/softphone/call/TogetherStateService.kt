package cz.dorvezo.softphone.call

import cz.dorvezo.commons.Disposable
import cz.dorvezo.startup.ApplicationServices

/**
 * Counts the conferences in progress and tells listeners when the app enters or leaves the
 * conference state.
 */
interface TogetherStateService : ApplicationServices.Service {
    fun isInConference(): InConference

    fun registerOnConferenceStateChangedListener(listener: (inConference: InConference) -> Unit): Disposable

    fun notifyConferenceStarted()

    fun notifyConferenceEnded()
}
