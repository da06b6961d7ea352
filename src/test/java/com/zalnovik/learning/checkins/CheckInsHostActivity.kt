package com.zalnovik.learning.checkins

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R

/**
 * A bare host for the check-ins graph (nav_check_ins, root navigationCheckIns) with a toolbar as the
 * action bar (screens add their menus there), for tests that open the check-ins screens of a user signed
 * in by [CheckInsStandIn] without the main screen around them.
 */
class CheckInsHostActivity : AppCompatActivity() {

    lateinit var host: NavHostFragment

    val navController: NavController
        get() = host.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        val container = FragmentContainerView(this).apply { id = R.id.navHost }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setSupportActionBar(toolbar)
        host = NavHostFragment.create(R.navigation.nav_check_ins)
        supportFragmentManager.beginTransaction().replace(R.id.navHost, host).setPrimaryNavigationFragment(host).commitNow()
    }
}
