package cz.dorvezo.softphone.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.app.HomeFragment

class ContactsFragment : HomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context)
        view.setText(R.string.tab_contacts)
        return view
    }
}
