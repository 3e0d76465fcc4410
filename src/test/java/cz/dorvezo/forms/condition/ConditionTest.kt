/*
 * Checks when form conditions hold: the version condition against the app version under test, and
 * the Chime condition against the conferencing type setting.
 */
package cz.dorvezo.forms.condition

import cz.dorvezo.ali.Json

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import stubs.core.ContextSettings

@RunWith(RobolectricTestRunner::class)
class ConditionTest {
    private fun version(vararg bounds: Pair<String, String>) =
        VersionCondition(Json.Dict().apply { putAll(bounds) }).isSatisfied

    @Test
    fun versionConditionComparesTheAppVersionInclusively() {
        // These results fix the app version at 7.0.55: both bounds include it, a minimum of 7.0.56
        // and a maximum of 7.0.54 exclude it, and no bounds or a null dictionary pass.
        assertEquals(
            listOf(true, false, false, true, true, true),
            listOf(
                version("minimum" to "7.0.55"),
                version("minimum" to "7.0.56"),
                version("maximum" to "7.0.54"),
                version(),
                version("minimum" to "7.0.0", "maximum" to "7.0.55"),
                VersionCondition(null).isSatisfied,
            ),
        )
    }

    @Test
    fun chimeConditionFollowsTheConferencingType() {
        ContextSettings.set("conferencingType", "chime")
        // One condition object reads the setting anew each time, so switching to jitsi flips its
        // result.
        val condition = ChimeConferencingCondition(null)
        assertEquals(true, condition.isSatisfied)
        ContextSettings.set("conferencingType", "jitsi")
        assertEquals(false, condition.isSatisfied)
    }
}
