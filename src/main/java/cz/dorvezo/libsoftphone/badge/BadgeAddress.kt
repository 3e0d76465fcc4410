package cz.dorvezo.libsoftphone.badge

/**
 * Where the core counts one badge.
 */
data class BadgeAddress(val channel: String)
