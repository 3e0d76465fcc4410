package cz.dorvezo.softphone.browser.ipc.data

/**
 * Which set of calls a web page may make to the app.
 */
enum class ManagerUsecase {
    General,
    Messaging,
    Conferencing,
}
