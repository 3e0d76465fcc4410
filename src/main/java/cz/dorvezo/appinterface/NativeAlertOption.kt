package cz.dorvezo.appinterface

import cz.dorvezo.ali.JNI
import cz.dorvezo.libsoftphone.callback.NativeCallback

/**
 * One entry of an options alert, made by native code.
 */
class NativeAlertOption @JNI constructor(
	val name: String,
	val onClick: NativeCallback,
)
