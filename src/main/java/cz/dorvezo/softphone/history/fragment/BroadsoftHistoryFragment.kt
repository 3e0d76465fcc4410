package cz.dorvezo.softphone.history.fragment

/**
 * History from the call logs the server keeps.
 */
class BroadsoftHistoryFragment : BaseHistoryFragment()
