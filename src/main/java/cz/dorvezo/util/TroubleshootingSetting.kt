package cz.dorvezo.util

/** Whether troubleshooting (diagnostic logging) is in effect. */
enum class TroubleshootingSetting {
    Disabled,
    Enabled,
}
