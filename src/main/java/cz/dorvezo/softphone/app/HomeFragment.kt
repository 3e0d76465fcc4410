package cz.dorvezo.softphone.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The content of one home screen tab; a tab without content of its own shows its label.
 */
abstract class HomeFragment(@StringRes private val label: Int = 0) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (label == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return TextView(inflater.context).apply { setText(label) }
    }
}
