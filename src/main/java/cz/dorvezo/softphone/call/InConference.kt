package cz.dorvezo.softphone.call

enum class InConference {
    Yes,
    No,
}
