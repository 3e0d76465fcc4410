package cz.dorvezo.reset

enum class ResetMode {
    /** Erases everything the app holds. */
    Reset,

    /** Erases the user's session. */
    Logout,
}
