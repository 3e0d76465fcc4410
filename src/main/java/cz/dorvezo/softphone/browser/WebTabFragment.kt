package cz.dorvezo.softphone.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cz.dorvezo.gui.softphone.databinding.WebTabFragmentBinding
import cz.dorvezo.softphone.app.HomeFragment
import cz.dorvezo.softphone.browser.data.WebTabUseCase
import cz.dorvezo.softphone.browser.ipc.capability.DefaultConferencingCapability
import cz.dorvezo.softphone.browser.ipc.mediator.DefaultContactSelect
import cz.dorvezo.softphone.browser.ipc.mediator.IPCMediator
import cz.dorvezo.softphone.contact.ContactPicker
import cz.dorvezo.startup.Embryo
import cz.dorvezo.widget.DorvezoWebView

/**
 * A home tab showing its use case's page, with home, back and forward buttons acting on it.
 */
class WebTabFragment : HomeFragment() {
    private val mSettings = Embryo.getService(WebviewSettingsService::class.java)
    private lateinit var mWebView: DorvezoWebView
    private var mStopped = false

    private val useCase: WebTabUseCase
        get() = WebTabUseCase.valueOf(requireArguments().getString(ARG_USE_CASE)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebTabFragmentBinding.inflate(inflater, container, false)
        mWebView = DorvezoWebView(inflater.context)
        binding.webViewContainer.addView(mWebView)
        binding.homeButton.setOnClickListener { loadBaseUrl() }
        binding.backButton.setOnClickListener {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            }
        }
        binding.forwardButton.setOnClickListener {
            if (mWebView.canGoForward()) {
                mWebView.goForward()
            }
        }
        if (mSettings.isIPCAllowed(useCase)) {
            IPCMediator.setCapabilities(mSettings.getIPCUseCase(useCase),
                arrayOf(DefaultConferencingCapability(), DefaultContactSelect(ContactPicker(requireActivity()))))
        }
        loadBaseUrl()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (mStopped && mSettings.autoRefreshEnabled(useCase)) {
            mWebView.reload()
        }
        mStopped = false
    }

    override fun onStop() {
        super.onStop()
        mStopped = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mSettings.isIPCAllowed(useCase)) {
            IPCMediator.setCapabilities(mSettings.getIPCUseCase(useCase), emptyArray())
        }
    }

    private fun loadBaseUrl() {
        mWebView.loadUrl(mSettings.getBaseUrl(useCase))
    }

    companion object {
        private const val ARG_USE_CASE = "use_case"

        @JvmStatic
        fun create(useCase: WebTabUseCase): WebTabFragment {
            val fragment = WebTabFragment()
            fragment.arguments = Bundle().apply { putString(ARG_USE_CASE, useCase.name) }
            return fragment
        }
    }
}
