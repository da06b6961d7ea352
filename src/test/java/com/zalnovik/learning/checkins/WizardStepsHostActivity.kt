package com.zalnovik.learning.checkins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R

/**
 * A bare host for the create check-in wizard's steps (graph_create_checkin) the way the wizard fragment
 * holds them - a nav host inside a fragment, whose store keeps the wizard's view models - without the
 * main screen around it (the wizard fragment itself sets the main screen's title).
 */
class WizardStepsHostActivity : AppCompatActivity() {

    /** Stands in for the wizard fragment: the steps' view models live in its store. */
    class StepsParent : Fragment() {
        lateinit var host: NavHostFragment

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentContainerView(requireContext()).apply { id = R.id.createCheckInNavHostFragment }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            host = NavHostFragment.create(R.navigation.graph_create_checkin)
            childFragmentManager.beginTransaction().replace(R.id.createCheckInNavHostFragment, host)
                .setPrimaryNavigationFragment(host).commitNow()
        }
    }

    lateinit var parent: StepsParent

    val navController: NavController
        get() = parent.host.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.navHost })
        parent = StepsParent()
        supportFragmentManager.beginTransaction().replace(R.id.navHost, parent).commitNow()
    }
}
