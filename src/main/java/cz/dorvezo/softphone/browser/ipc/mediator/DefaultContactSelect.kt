/*
 * Bridges a native contact-selection request to ContactPicker. The contract becomes a picker
 * config, and the picker's result goes back through the callback. Chosen participants are turned
 * into StreamParty values, default selections are turned back into participants, and a null result
 * is reported as cancellation.
 */
package cz.dorvezo.softphone.browser.ipc.mediator

import cz.dorvezo.contact.Contact
import cz.dorvezo.libsoftphone.Instance
import cz.dorvezo.libsoftphone.contacts.ContactSource
import cz.dorvezo.libsoftphone.event.StreamParty
import cz.dorvezo.softphone.contact.ContactLoader.ContentFilter
import cz.dorvezo.softphone.contact.ContactPicker
import cz.dorvezo.softphone.contact.NativeContactsCallback
import cz.dorvezo.softphone.contact.NativeContactsContract
import cz.dorvezo.softphone.message.data.Participant

internal class DefaultContactSelect(
    private val contactPicker: ContactPicker
) : IPCCapability.ContactSelect {
    override fun onContactSelect(
        contract: NativeContactsContract,
        callback: NativeContactsCallback
    ) {
        contactPicker.pickContacts(contract.getConfig()) { participants ->
            callback.use {
                if (participants != null) {
                    it.onContactsSelected(participants.toStreamParties())
                } else {
                    it.onSelectionCanceled()
                }
            }
        }
    }

    private fun NativeContactsContract.getConfig(): ContactPicker.ContactPickerConfig =
        ContactPicker.ContactPickerConfig(
            defaultSelection = defaultSelection.toParticipants(),
            selectionLimit = if (allowMultipleSelection) {
                maxNumberOfContactsToPick
            } else {
                1
            },
            contactSources = allowedContactSourcesArray
                .mapNotNull(ContactSource::from)
                .toSet(),
            contentFilters = mutableSetOf<ContentFilter>().apply {
                if (shouldReturnUri) add(ContentFilter.HasPhoneNumber)
                if (shouldReturnCloudUsername) add(ContentFilter.HasCloudUsername)
            }
        )

    private fun List<Participant>.toStreamParties(): Array<StreamParty> = map { participant ->
        participant.run {
            val contact = contact
            // A negative numberPosition, such as the -1 given to a contact with no phones, is read
            // as index 0, and getOrNull yields null when no phone exists there.
            val number = contact.phones.getOrNull(numberPosition.coerceAtLeast(0))?.uri
            // TODO what cloudUsername should we take?
            val cloudUsername = contact.cloudUsername
            // Priority is the cloud username, then the phone URI, then a bare party carrying only
            // the contact id.
            when {
                cloudUsername != null -> StreamParty(cloudUsername)
                number != null -> StreamParty(number)
                else -> StreamParty().apply {
                    contactId = contact.contactId
                }
            }
        }.match(null)
    }.toTypedArray()

    private fun Array<StreamParty>.toParticipants(): List<Participant> {
        return mapNotNull { streamParty ->
            val contactId = streamParty.match(null).contactId ?: return@mapNotNull null
            val contact = Instance.Contacts.get(contactId)?.let(::Contact) ?: return@mapNotNull null
            val contactNumbers = contact.phones

            // The party's current URI picks the starting number, and indexOfFirst's -1 for no
            // match is raised to 0. A contact with no phones keeps -1.
            val initialNumberPosition = if (contactNumbers.isNotEmpty()) {
                contactNumbers.indexOfFirst { it.uri == streamParty.currentTransportUri }
                    .coerceAtLeast(minimumValue = 0)
            } else {
                -1
            }

            Participant(contact, initialNumberPosition)
        }
    }
}
