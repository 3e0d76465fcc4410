package cz.dorvezo.softphone.browser.data

/**
 * What a web tab shows.
 */
enum class WebTabUseCase {
    Browser,
    LinkupMessaging,
    TogetherConference,
}
