/*
 * Keypad tab: a home fragment titled with the keypad tab string.
 */
package cz.dorvezo.softphone.keypad

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class KeypadFragment : HomeFragment(R.string.tab_keypad)
