package cz.dorvezo.softphone.message.data

import cz.dorvezo.contact.Contact

/**
 * A contact taking part, with the position of its chosen number in its phones (-1 when it has
 * none).
 */
data class Participant(
    val contact: Contact,
    val numberPosition: Int
)
