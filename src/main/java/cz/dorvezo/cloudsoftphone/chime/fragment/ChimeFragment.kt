/*
 * A home fragment built with the conferencing tab's string resource.
 */
package cz.dorvezo.cloudsoftphone.chime.fragment

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class ChimeFragment : HomeFragment(R.string.tab_conferencing)
