package cz.dorvezo.softphone.contact

import cz.dorvezo.contact.Contact
import cz.dorvezo.contact.ContactFilterHelper
import cz.dorvezo.libsoftphone.Instance
import cz.dorvezo.libsoftphone.contacts.ContactSource

object ContactLoader {
    /**
     * @return the core's contacts of the given sources (any valid source when empty) that have
     * any of the given contents (no condition when empty)
     */
    fun load(sources: Set<ContactSource>, filters: Set<ContentFilter>): List<Contact> =
        Instance.Contacts.getIds()
            .filter { ContactFilterHelper.isValidContactSource(it.source) && (sources.isEmpty() || it.source in sources) }
            .mapNotNull { id -> Instance.Contacts.get(id)?.let(::Contact) }
            .filter { contact -> filters.isEmpty() || filters.any { it.accepts(contact) } }

    enum class ContentFilter {
        HasPhoneNumber {
            override fun accepts(contact: Contact) = contact.phones.isNotEmpty()
        },
        HasCloudUsername {
            override fun accepts(contact: Contact) = contact.cloudUsername != null
        };

        abstract fun accepts(contact: Contact): Boolean
    }
}
