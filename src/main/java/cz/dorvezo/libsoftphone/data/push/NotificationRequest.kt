package cz.dorvezo.libsoftphone.data.push

import cz.dorvezo.ali.JNI

/**
 * A notification that the core asks the app to post under id.
 */
class NotificationRequest @JNI constructor(
	val id: Int,
	val title: String,
	val text: String,
)
