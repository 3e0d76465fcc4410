package cz.dorvezo.softphone.contact

import cz.dorvezo.ali.JNI
import cz.dorvezo.libsoftphone.event.StreamParty

/**
 * A page's request to pick contacts.
 *
 * @param allowedContactSourcesArray names of the sources to pick from; none means any
 * @param shouldReturnUri the page needs a phone number
 * @param shouldReturnCloudUsername the page needs a cloud username
 */
class NativeContactsContract @JNI constructor(
    @get:JNI val defaultSelection: Array<StreamParty>,
    @get:JNI val allowMultipleSelection: Boolean,
    @get:JNI val maxNumberOfContactsToPick: Int,
    @get:JNI val allowedContactSourcesArray: Array<String>,
    @get:JNI val shouldReturnUri: Boolean,
    @get:JNI val shouldReturnCloudUsername: Boolean,
)
