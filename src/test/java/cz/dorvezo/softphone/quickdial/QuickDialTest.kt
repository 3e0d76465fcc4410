package cz.dorvezo.softphone.quickdial

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.imageloader.ImageLoaderFactory
import cz.dorvezo.libsoftphone.mergeable.MergeableNodeAttributes
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.quickdial.QuickDialContract.AssociatedAccount
import cz.dorvezo.softphone.quickdial.QuickDialContract.Setup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.core.ContextSettings
import stubs.core.InstanceRegistrationShadow
import stubs.core.QuickDialStorageShadow.addItem

@RunWith(RobolectricTestRunner::class)
class QuickDialTest {
    private fun applyAvatar(item: QuickDialItem, account: AssociatedAccount? = null) = Setup.Builder().setUri("sip:a")
        .setDisplayName(item.displayName).setImported(true).setAccount(account)
        .setImage(QuickDialContract.Image.createFromBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))).build().applyTo(item)

    @Test
    fun setupIsWrittenReadBackAndCleared() {
        InstanceRegistrationShadow.addAccount("acc")
        val item = addItem("1", "Alice", "old")
        applyAvatar(item, AssociatedAccount.getDefault(AssociatedAccount.Scope.Calls))
        val setup = Setup.getFrom(item)
        assertEquals(listOf("sip:a", "Alice", true, "acc"), listOf(setup.uri, setup.displayName, setup.isImported, setup.associatedAccount.account.id))
        assertEquals(setOf(AssociatedAccount.Scope.Calls), setup.associatedAccount.scopes)
        val file = item.avatarFile
        assertEquals(Uri.fromFile(file), setup.image.uri)
        Setup.clearFor(item)
        assertFalse(file.exists())
        assertEquals(listOf("", "", false, null), listOf(item.uri, item.displayName, item.isImported, item.associatedAccount))
    }

    @Test
    fun unknownAccountIsDroppedAndTheAvatarUrlIsTheFallback() {
        val item = addItem("1", "Bob", "bob")
        item.setAssociatedAccount("gone")
        assertNull(Setup.getFrom(item).associatedAccount)
        assertFalse(item.avatar.isPresent)
        item.mergeValue(QuickDialContract.PORTRAIT_URL, "https://example.com/b.png", MergeableNodeAttributes.gui())
        assertEquals(Uri.parse("https://example.com/b.png"), item.avatar.get())
    }

    @Test
    fun quickDialTabShowsNamesAndAvatars() {
        ContextSettings.set("tabOrder", "quickdial")
        applyAvatar(addItem("1", "Alice", "alice"))
        addItem("2", "Bob", "bob")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = activity.requireViewById<ListView>(R.id.quick_dial_list)
        val rows = (0..1).map { list.adapter.getView(it, null, list) }
        val avatars = rows.map { it.requireViewById<ImageView>(R.id.quick_dial_item_avatar) } + ImageView(activity)
        ImageLoaderFactory.create(activity.supportFragmentManager.findFragmentById(R.id.home_tab_content)!!)
            .asQuickDialAvatar("unknown", null).into(avatars[2])
        for (i in 0..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (avatars[0].drawable != null) break
            Thread.sleep(10)
        }
        assertEquals(listOf("Alice", "Bob"), rows.map { it.requireViewById<TextView>(R.id.quick_dial_item_name).text.toString() })
        assertEquals(listOf(true, false, false), avatars.map { it.drawable != null })
    }
}
