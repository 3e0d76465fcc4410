package cz.dorvezo.softphone.contact

import android.app.Activity
import android.app.AlertDialog
import cz.dorvezo.libsoftphone.contacts.ContactSource
import cz.dorvezo.softphone.contact.ContactLoader.ContentFilter
import cz.dorvezo.softphone.message.data.Participant

/**
 * Lets the user pick contacts in a dialog over the activity.
 */
class ContactPicker(private val activity: Activity) {

    /**
     * Shows the core's contacts that pass the config, the default selection checked. [onPicked]
     * gets the picked participants, or null when the user cancels.
     */
    fun pickContacts(config: ContactPickerConfig, onPicked: (List<Participant>?) -> Unit) {
        val contacts = ContactLoader.load(config.contactSources, config.contentFilters)
        val participants = contacts.map { contact ->
            config.defaultSelection.find { it.contact.contactId == contact.contactId }
                ?: Participant(contact, if (contact.phones.isEmpty()) -1 else 0)
        }
        val checked = BooleanArray(contacts.size) { i ->
            config.defaultSelection.any { it.contact.contactId == contacts[i].contactId }
        }
        var answered = false
        val answer = { picked: List<Participant>? ->
            if (!answered) {
                answered = true
                onPicked(picked)
            }
        }
        AlertDialog.Builder(activity)
            .setMultiChoiceItems(contacts.map { it.displayName }.toTypedArray(), checked) { dialog, which, isChecked ->
                if (isChecked && checked.count { it } > config.selectionLimit) {
                    checked[which] = false
                    (dialog as AlertDialog).listView.setItemChecked(which, false)
                }
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                answer(participants.filterIndexed { i, _ -> checked[i] })
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> answer(null) }
            .setOnCancelListener { answer(null) }
            .show()
    }

    /**
     * @param selectionLimit the most contacts the user may pick
     * @param contactSources the sources to pick from; any when empty
     * @param contentFilters what a contact needs to be offered (any of them); no condition when
     * empty
     */
    data class ContactPickerConfig(
        val defaultSelection: List<Participant>,
        val selectionLimit: Int,
        val contactSources: Set<ContactSource>,
        val contentFilters: Set<ContentFilter>,
    )
}
