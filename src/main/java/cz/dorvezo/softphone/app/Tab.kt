package cz.dorvezo.softphone.app

/**
 * The home screen's tabs, each named in the provisioned tab order by its tag.
 */
enum class Tab(val tag: String) {
    QUICK_DIAL("quickdial"),
    HISTORY("history"),
    CONTACTS("contacts"),
    MESSAGES("messages"),
    KEYPAD("keypad"),
    BROWSER("browser"),
    LINKUP_MESSAGING("messaging"),
    CONFERENCING("conferencing");

    companion object {
        /** The tab with this tag, or null when no tab has it. */
        @JvmStatic
        fun from(tag: String): Tab? = values().firstOrNull { it.tag == tag }
    }
}
