package cz.dorvezo.browser

import android.content.Context
import android.net.Uri

import cz.dorvezo.startup.ApplicationServices

/**
 * Turns app paths into URL commands and carries them out.
 */
interface UrlCommandService : ApplicationServices.Service {
    /** The command that the path names, or null when it names no action. */
    fun parseURLCommand(uri: Uri): URLCommand?

    /** True when the command was handled. */
    fun tryHandleCommand(context: Context, urlCommand: URLCommand): Boolean

    /**
     * An action with its query parameters, for example "history?filter=missed".
     */
    data class URLCommand(val action: String, val queryParams: Map<String, String>) {
        fun toUri(): Uri {
            val builder = Uri.Builder().path(action)
            queryParams.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
            return builder.build()
        }
    }
}
