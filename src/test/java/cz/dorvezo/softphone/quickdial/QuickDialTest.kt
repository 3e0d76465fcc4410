/*
 * Tests how a quick dial Setup is written to an item, read back and cleared, and how the quick
 * dial tab shows names and avatars. applyAvatar builds a Setup with a fixed uri, the item's own
 * display name, the imported flag, an optional account and a 4×4 bitmap image, and applies it to
 * the item.
 */
package cz.dorvezo.softphone.quickdial

import android.graphics.Bitmap
import android.widget.*
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.imageloader.ImageLoaderFactory
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.quickdial.QuickDialContract.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import stubs.core.*
import stubs.core.QuickDialStorageShadow.addItem

@RunWith(RobolectricTestRunner::class)
class QuickDialTest {
    private fun applyAvatar(item: QuickDialItem, account: AssociatedAccount? = null) = Setup.Builder().setUri("sip:a")
        .setDisplayName(item.displayName).setImported(true).setAccount(account)
        .setImage(Image.createFromBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))).build().applyTo(item)

    @Test
    fun setupIsWrittenReadBackAndCleared() {
        InstanceRegistrationShadow.addAccount("acc")
        val item = addItem("1", "Alice", "old")
        applyAvatar(item, AssociatedAccount.getDefault(AssociatedAccount.Scope.Calls))
        val setup = Setup.getFrom(item)
        assertEquals(listOf("sip:a", "Alice", true, "acc", setOf(AssociatedAccount.Scope.Calls)),
            listOf(setup.uri, setup.displayName, setup.isImported, setup.associatedAccount.account.id, setup.associatedAccount.scopes))
        // Rebuilding from the read setup with only a new name keeps the image, so the avatar
        // equals the setup's image URI.
        setup.toBuilder().setDisplayName("Bob").build().applyTo(item)
        assertEquals(listOf("Bob", setup.image.uri), listOf(item.displayName, item.avatar.orElse(null)))
        // Once the account is removed, reading the setup back gives no associated account.
        InstanceRegistrationShadow.reset()
        assertNull(Setup.getFrom(item).associatedAccount)
        // The avatar file is captured before clearing, because clearFor deletes it and resets the
        // uri, name, imported flag, account and avatar.
        val file = item.avatarFile
        Setup.clearFor(item)
        assertFalse(file.exists())
        assertEquals(listOf("", "", false, null, false), listOf(item.uri, item.displayName, item.isImported, item.associatedAccount, item.avatar.isPresent))
    }

    @Test
    fun quickDialTabShowsNamesAndAvatars() {
        applyAvatar(addItem("1", "Alice", "alice"))
        addItem("2", "Bob", "bob")
        ContextSettings.set("tabOrder", "quickdial")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val rows = activity.requireViewById<ListView>(R.id.quick_dial_list).let { list -> (0..1).map { list.adapter.getView(it, null, list) } }
        // A third, unattached ImageView gets an unknown contact with no image and must stay empty.
        val avatars = rows.map { it.requireViewById<ImageView>(R.id.quick_dial_item_avatar) } + ImageView(activity)
        ImageLoaderFactory.create(activity.supportFragmentManager.findFragmentById(R.id.home_tab_content)!!)
            .asQuickDialAvatar("unknown", null).into(avatars[2])
        // Avatar loading is asynchronous, so this polls up to 200 times, 10 ms apart, idling the
        // main looper until Alice's avatar is drawn.
        repeat(200) { if (avatars[0].drawable == null) Thread.sleep(10).also { ShadowLooper.idleMainLooper() } }
        assertEquals(listOf("Alice", "Bob"), rows.map { it.requireViewById<TextView>(R.id.quick_dial_item_name).text.toString() })
        assertEquals(listOf(true, false, false), avatars.map { it.drawable != null })
    }
}
