/*
 * Toolbar, bottom navigation bar and fragment container make up this screen: picking a bottom item
 * creates a new fragment for it, replaces the container's content and shows the item's title in
 * the toolbar. The notes item is shown on a fresh start, and the options menu holds the Settings
 * entry.
 */
package com.ralnera.notes.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnera.notes.R
import com.ralnera.notes.ui.activity.settings.SettingsActivity
import com.ralnera.notes.ui.fragments.allnotes.AllNotesFragment
import com.ralnera.notes.ui.fragments.archive.ArchiveFragment
import com.ralnera.notes.ui.fragments.favorite.FavoriteFragment
import com.ralnera.notes.ui.fragments.home.NotesFragment
import com.ralnera.notes.ui.fragments.trash.TrashFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home shell: hosts the five list screens (they share MainViewModel through activityViewModels)
 * and opens Settings from the options menu.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.mainToolbar))

        val bottomNav = findViewById<BottomNavigationView>(R.id.mainBottomNav)!!
        bottomNav.setOnItemSelectedListener { item ->
            showScreen(item)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // After a recreation the fragment manager restores the shown screen itself.
        if (savedInstanceState == null) showScreen(bottomNav.menu.findItem(R.id.nav_notes))
    }

    private fun showScreen(item: MenuItem) {
        // Every pick creates a new instance; ids not listed here, nav_notes among them, fall back
        // to NotesFragment.
        val fragment: Fragment = when (item.itemId) {
            R.id.nav_all_notes -> AllNotesFragment()
            R.id.nav_favorite -> FavoriteFragment()
            R.id.nav_archive -> ArchiveFragment()
            R.id.nav_trash -> TrashFragment()
            else -> NotesFragment()
        }
        supportActionBar?.title = item.title
        // No back stack entry is added, so back does not step through earlier tabs.
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Settings is handled here, and returning true stops the item from being passed on.
        if (item.itemId == R.id.menu_settings) {
            startActivity(Intent(this, SettingsActivity::class.java))
            return true
        }
        // Other items belong to the shown fragment's menu.
        return super.onOptionsItemSelected(item)
    }
}
