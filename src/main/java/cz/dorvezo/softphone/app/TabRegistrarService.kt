package cz.dorvezo.softphone.app

import android.content.Context

import cz.dorvezo.startup.ApplicationServices

/**
 * Decides which home screen tabs show and builds the fragment of each.
 */
interface TabRegistrarService : ApplicationServices.Service {
    fun getFragment(tab: Tab): HomeFragment

    fun shouldShowTab(context: Context, tab: Tab): Boolean
}
