/*
 * Messages tab: a home fragment titled with the messages tab string.
 */
package cz.dorvezo.softphone.message

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class MessagesFragment : HomeFragment(R.string.tab_messages)
