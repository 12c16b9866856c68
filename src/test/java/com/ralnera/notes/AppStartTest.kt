/*
 * Smoke test of a plain start. The splash must start MainActivity, which is then built from that
 * very intent, and its visible view tree is written as indented text to target/start-screen.txt.
 */
package com.ralnera.notes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnera.notes.ui.activity.main.MainActivity
import com.ralnera.notes.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensHomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(600)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        File("target/start-screen.txt").writeText(dump(main.window.decorView, ""))
    }

    private fun dump(view: View, indent: String): String {
        // A hidden or gone view is dropped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // runCatching covers ids that have no resource entry, for which getResourceEntryName
        // throws.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { dump(group.getChildAt(it), "$indent  ") } } ?: ""
        // Example: a visible FrameLayout #content holding a TextView "Hi" gives "FrameLayout
        // #content" and then "  TextView "Hi"", each on its own line.
        return "$indent${view.javaClass.simpleName}$id$text\n$children"
    }
}
