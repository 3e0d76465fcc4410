package cz.dorvezo.softphone.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

/**
 * The history tab, whichever call log source fills it.
 */
abstract class BaseHistoryFragment : HomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context)
        view.setText(R.string.tab_history)
        return view
    }
}
