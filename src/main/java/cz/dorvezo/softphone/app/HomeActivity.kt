package cz.dorvezo.softphone.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.content.SoftphoneGuiContext
import cz.dorvezo.softphone.widget.DndAutoView
import cz.dorvezo.startup.Embryo
import cz.dorvezo.theme.ThemedActivity

/**
 * The home screen: one button per shown tab, in the provisioned tab order, above the selected
 * tab's fragment.
 */
class HomeActivity : ThemedActivity() {
    private val mTabRegistrarService = Embryo.getService(TabRegistrarService::class.java)
    private val mTabButtons = LinkedHashMap<Tab, Button>()
    private lateinit var mDndAutoView: DndAutoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        mDndAutoView = findViewById<DndAutoView>(R.id.dnd_auto_view)!!
        val tabBar = findViewById<LinearLayout>(R.id.home_tabs)!!
        SoftphoneGuiContext.instance().tabOrder.get()
            .mapNotNull { Tab.from(it) }
            .distinct()
            .filter { mTabRegistrarService.shouldShowTab(this, it) }
            .forEach { tab ->
                val button = Button(this)
                button.text = tab.tag
                button.setOnClickListener { showTab(tab, null) }
                tabBar.addView(button)
                mTabButtons[tab] = button
            }
        if (!handleShowTab(intent)) {
            mTabButtons.keys.firstOrNull()?.let { showTab(it, null) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleShowTab(intent)
    }

    override fun onResume() {
        super.onResume()
        mDndAutoView.checkForDndAndAutoAllAccounts()
    }

    private fun handleShowTab(intent: Intent?): Boolean {
        if (intent?.action != ACTION_SHOW_TAB) {
            return false
        }
        val tab = intent.getStringExtra(EXTRA_TAB_ID)?.let { Tab.from(it) }
        if (tab == null || tab !in mTabButtons) {
            return false
        }
        showTab(tab, intent.getParcelableExtra(EXTRA_TAB_QUERY_PARAMS))
        return true
    }

    private fun showTab(tab: Tab, queryParams: Uri?) {
        val fragment = mTabRegistrarService.getFragment(tab)
        if (queryParams != null) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putParcelable(EXTRA_TAB_QUERY_PARAMS, queryParams) }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_tab_content, fragment)
            .commitNowAllowingStateLoss()
        mTabButtons.forEach { (shown, button) -> button.isSelected = shown == tab }
    }

    companion object {
        const val ACTION_SHOW_TAB = "cz.dorvezo.softphone.SHOW_TAB"
        const val EXTRA_TAB_ID = "cz.dorvezo.softphone.TAB_ID"
        const val EXTRA_TAB_QUERY_PARAMS = "cz.dorvezo.softphone.TAB_QUERY_PARAMS"
    }
}
