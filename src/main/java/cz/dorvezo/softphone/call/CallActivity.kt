package cz.dorvezo.softphone.call

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import cz.dorvezo.softphone.call.fragment.VideoCallFragment

/**
 * The call screen: it shows the controlled call in VideoCallFragment.
 */
class CallActivity : FragmentActivity(), VideoCallFragment.CallActionListener {

    private lateinit var videoCallFragment: VideoCallFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoCallFragment = supportFragmentManager.findFragmentByTag(VideoCallFragment.TAG) as VideoCallFragment?
            ?: VideoCallFragment().also {
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, it, VideoCallFragment.TAG)
                    .commit()
            }
        videoCallFragment.setCallActionListener(this)
    }

    override fun onBackPressed() {
        if (!videoCallFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onBackClicked() {
        finish()
    }
}
