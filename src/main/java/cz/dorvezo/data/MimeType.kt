package cz.dorvezo.data

/**
 * A validated MIME type such as "text/plain", parameters included.
 */
class MimeType private constructor(private val value: String) {
	override fun toString(): String = value

	companion object {
		private const val TOKEN = "[a-z0-9!#$&^_.+-]+"
		private val PATTERN = Regex("$TOKEN/($TOKEN|\\*)(\\s*;\\s*$TOKEN=(\"[^\"]*\"|[^;\\s]+))*")

		/** Null when the value is not a MIME type. */
		@JvmStatic
		fun fromString(value: String): MimeType? {
			val normalized = value.trim().lowercase()
			return if (PATTERN.matches(normalized)) MimeType(normalized) else null
		}
	}
}
