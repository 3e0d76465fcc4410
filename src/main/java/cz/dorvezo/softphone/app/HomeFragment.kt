package cz.dorvezo.softphone.app

import androidx.fragment.app.Fragment

/**
 * The content of one home screen tab.
 */
abstract class HomeFragment : Fragment()
