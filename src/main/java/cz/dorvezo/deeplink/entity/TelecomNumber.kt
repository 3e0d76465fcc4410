package cz.dorvezo.deeplink.entity

/** A phone number that a deeplink asks to dial. */
data class TelecomNumber(val number: String)
