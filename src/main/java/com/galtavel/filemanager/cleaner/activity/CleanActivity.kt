/*
 * Shows the cleaner flow as one page at a time, picking a fragment from the view model's progress
 * state. The collector runs in lifecycleScope and is suspended while the activity is below
 * STARTED. State 0 shows an empty page and starts the scan, and states 1 to 4 each show one page.
 */
package com.galtavel.filemanager.cleaner.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import app.ui.binding.TwoFrameBinding
import com.galtavel.filemanager.cleaner.R
import app.cleaner.junk.CleanViewModel
import kotlinx.coroutines.flow.collect
import ui.CleanResultFragment
import ui.EmptyFragment
import ui.HomeFragment
import ui.JunkCleanFragment
import ui.ResultFragment

class CleanActivity : BaseActivity() {

    val viewModel: CleanViewModel by viewModels()

    override fun createBinding(): ViewBinding {
        // With a null parent, layout params set on the root in XML are not applied at inflation.
        val root = layoutInflater.inflate(R.layout.activity_clean, null, false) as FrameLayout
        return TwoFrameBinding(root, root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each progress state shows its own page; state 0 also starts the scan.
        lifecycleScope.launchWhenStarted {
            viewModel.progressState.collect {
                // Values outside 0..4 match no branch, so the current page stays.
                when (it) {
                    0 -> {
                        replaceFragment(EmptyFragment())
                        // The scan starts each time 0 is collected, not just once.
                        viewModel.scanFiles()
                    }
                    1 -> {
                        replaceFragment(JunkCleanFragment())
                    }
                    2 -> {
                        replaceFragment(HomeFragment())
                    }
                    3 -> {
                        replaceFragment(ResultFragment())
                    }
                    4 -> {
                        replaceFragment(CleanResultFragment())
                    }
                }
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment R.id.fragment_container held, so only one page shows at a
            // time.
            replace(R.id.fragment_container, fragment)
            // commit is queued, not immediate; launchWhenStarted keeps it from running after state
            // is saved, which would throw.
            commit()
        }
    }

}
