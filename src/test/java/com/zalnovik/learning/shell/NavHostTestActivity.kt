package com.zalnovik.learning.shell

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R

/**
 * A bare host for one of the app's navigation graphs, for tests that open a destination without
 * signing in first: the graph and its start arguments come from the intent.
 */
class NavHostTestActivity : AppCompatActivity() {

    lateinit var host: NavHostFragment

    val navController: NavController
        get() = host.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.navHost }
        setContentView(container)
        host = NavHostFragment.create(intent.getIntExtra(GRAPH, 0), intent.getBundleExtra(ARGS))
        supportFragmentManager.beginTransaction().replace(R.id.navHost, host).setPrimaryNavigationFragment(host).commitNow()
    }

    companion object {
        const val GRAPH = "graph"
        const val ARGS = "args"
    }
}
