package cz.dorvezo.softphone.history.fragment

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

/**
 * The history tab, whichever call log source fills it.
 */
abstract class BaseHistoryFragment : HomeFragment(R.string.tab_history)
