package com.zalnovik.learning.menu

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R

/**
 * A bare signed-in host (a [BaseSessionActivity], like MainActivity) with an empty nav host: the test
 * sets the app's main graph with the start destination it needs.
 */
class MenuHostActivity : BaseSessionActivity() {

    lateinit var host: NavHostFragment

    val navController: NavController
        get() = host.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.navHost })
        host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(R.id.navHost, host).setPrimaryNavigationFragment(host).commitNow()
    }
}
