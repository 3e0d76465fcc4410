package cz.dorvezo.cloudsoftphone.chime.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class ChimeFragment : HomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context)
        view.setText(R.string.tab_conferencing)
        return view
    }
}
