package cz.dorvezo.softphone.keypad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class KeypadFragment : HomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context)
        view.setText(R.string.tab_keypad)
        return view
    }
}
