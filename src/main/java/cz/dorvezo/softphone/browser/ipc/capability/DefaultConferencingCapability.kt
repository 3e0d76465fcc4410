/*
 * Keeps a single joined or left flag for a conference and, only on a real change, runs the
 * matching constructor callback and then updates the shared TogetherStateService counter.
 */
package cz.dorvezo.softphone.browser.ipc.capability

import cz.dorvezo.softphone.browser.ipc.mediator.IPCCapability
import cz.dorvezo.softphone.call.TogetherStateService
import cz.dorvezo.startup.Embryo

internal class DefaultConferencingCapability(
    private val conferenceJoined: () -> Unit = {},
    private val conferenceLeft: () -> Unit = {}
) : IPCCapability.Conferencing {
    var inConference = false
        private set

    private val togetherStateService: TogetherStateService =
        Embryo.getService(TogetherStateService::class.java)

    override fun onJoiningConference() {
        // Repeated join or leave calls return early, so this instance adds at most one to the
        // service's counter and only takes back what it added.
        if (inConference) {
            return
        }
        inConference = true
        conferenceJoined()
        togetherStateService.notifyConferenceStarted()
    }

    override fun onLeavingConference() {
        if (!inConference) {
            return
        }
        inConference = false
        conferenceLeft()
        togetherStateService.notifyConferenceEnded()
    }
}
