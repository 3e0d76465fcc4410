package cz.dorvezo.softphone.history.fragment

/**
 * History from the core's event history.
 */
class HistoryFragment : BaseHistoryFragment()
