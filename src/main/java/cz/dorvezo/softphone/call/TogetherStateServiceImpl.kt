/*
 * Tracks how many conferences are currently started in a counter and exposes only whether it is
 * zero, as InConference. Each notify call moves the counter by one. Registered listeners are
 * called only when the counter crosses between zero and non-zero, and they receive the new state.
 */
package cz.dorvezo.softphone.call

import cz.dorvezo.ali.Log
import cz.dorvezo.commons.Disposable
import cz.dorvezo.libsoftphone.internal.ListenerHolder
import cz.dorvezo.startup.ApplicationServices

internal class TogetherStateServiceImpl : ApplicationServices.ServiceImpl(), TogetherStateService {

    /**
     * Counts starts not yet matched by ends; it stays within 0 to Int.MAX_VALUE because both
     * bounds are checked before any change.
     */
    private var startedConferenceCount = 0

    private val conferenceStateChangedListeners = ListenerHolder<(inConference: InConference) -> Unit>()

    override fun isInConference(): InConference {
        return startedConferenceCount.toConferenceState()
    }

    override fun registerOnConferenceStateChangedListener(listener: (inConference: InConference) -> Unit): Disposable {
        return conferenceStateChangedListeners.add(listener)
    }

    override fun notifyConferenceStarted() {
        val oldValue = startedConferenceCount
        // Refusing the increment here keeps the count from wrapping past Int.MAX_VALUE to a
        // negative value.
        if (oldValue == Int.MAX_VALUE) {
            LOG.warning("notifyConferenceStarted called when conference count is already at max value")
            return
        }
        val newValue = startedConferenceCount + 1
        startedConferenceCount = newValue
        emitConferenceStateChanged(oldValue, newValue)
    }

    override fun notifyConferenceEnded() {
        val oldValue = startedConferenceCount
        // An end with no matching start is logged and ignored, so the count never drops below
        // zero.
        if (oldValue == 0) {
            LOG.warning("notifyConferenceEnded called when no conference is started")
            return
        }
        val newValue = startedConferenceCount - 1
        startedConferenceCount = newValue
        emitConferenceStateChanged(oldValue, newValue)
    }

    private fun emitConferenceStateChanged(
        oldConferenceCount: Int,
        newConferenceCount: Int,
    ) {
        val oldValue = oldConferenceCount.toConferenceState()
        val newValue = newConferenceCount.toConferenceState()
        // For example, 1 to 2 maps Yes to Yes and emits nothing, while 1 to 0 maps Yes to No and
        // passes No to the listeners.
        if (oldValue == newValue) {
            return
        }

        LOG.info("Conference state changed from $oldValue to $newValue")
        conferenceStateChangedListeners.apply { it(newValue) }
    }

    private fun Int.toConferenceState(): InConference {
        return if (this == 0) InConference.No else InConference.Yes
    }

    companion object {
        private val LOG = Log(TogetherStateServiceImpl::class.java)
    }
}
