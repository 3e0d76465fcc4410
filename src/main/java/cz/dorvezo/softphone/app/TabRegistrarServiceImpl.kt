/*
 * Maps each Tab to the home fragment that displays it and decides whether the tab is visible. A
 * tab is shown only when its tag is in the tab order held by SoftphoneGuiContext and the per-tab
 * check also passes. Subclasses can override shouldShowTabInternal and getHistoryFragment to
 * change visibility rules or the history screen while reusing getFragment.
 */
package cz.dorvezo.softphone.app

import android.content.Context

import cz.dorvezo.libsoftphone.Instance
import cz.dorvezo.softphone.contact.ContactsFragment
import cz.dorvezo.softphone.content.SoftphoneGuiContext
import cz.dorvezo.softphone.history.fragment.BaseHistoryFragment
import cz.dorvezo.softphone.history.fragment.HistoryFragment
import cz.dorvezo.softphone.keypad.KeypadFragment
import cz.dorvezo.softphone.message.MessageUtil
import cz.dorvezo.softphone.message.MessagesFragment
import cz.dorvezo.softphone.quickdial.QuickDialFragment
import cz.dorvezo.startup.ApplicationServices

open class TabRegistrarServiceImpl : ApplicationServices.ServiceImpl(), TabRegistrarService {
    override fun getFragment(tab: Tab): HomeFragment = when (tab) {
        Tab.QUICK_DIAL -> QuickDialFragment()
        Tab.HISTORY -> getHistoryFragment()
        Tab.CONTACTS -> ContactsFragment()
        Tab.MESSAGES -> MessagesFragment()
        Tab.KEYPAD -> KeypadFragment()
        else -> throw UnsupportedOperationException("Unknown tab: $tab")
    }

    override fun shouldShowTab(context: Context, tab: Tab): Boolean {
        // The tab-order check runs first, so the per-tab check is skipped for tabs left out of the
        // order.
        return tab.tag in SoftphoneGuiContext.instance().tabOrder.get() && shouldShowTabInternal(context, tab)
    }

    protected open fun shouldShowTabInternal(context: Context, tab: Tab): Boolean = when (tab) {
        Tab.QUICK_DIAL -> true
        Tab.HISTORY -> true
        // Hidden when there are no contact sources; one or more sources makes it visible.
        Tab.CONTACTS -> Instance.Contacts.getSources().size != 0
        Tab.MESSAGES -> MessageUtil.shouldShowSmsTab()
        Tab.KEYPAD -> true
        else -> false
    }

    /**
     * getFragment calls this for HISTORY, so overriding it swaps the history screen.
     */
    protected open fun getHistoryFragment(): BaseHistoryFragment = HistoryFragment()
}
