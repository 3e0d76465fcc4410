/*
 * The contacts home tab: a HomeFragment given the tab_contacts string resource.
 */
package cz.dorvezo.softphone.contact

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class ContactsFragment : HomeFragment(R.string.tab_contacts)
