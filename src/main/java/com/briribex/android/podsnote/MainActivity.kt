package com.briribex.android.podsnote

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.briribex.android.podsnote.databinding.ActivityMainBinding

/**
 * The app's single activity: its nav_host_fragment hosts the main navigation graph, which starts
 * at the loading screen. The screens set their own toolbars as the support action bar.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The cast throws if nav_host_fragment is not a NavHostFragment. When the graph has
        // nothing to pop, navigateUp returns false and the default up handling runs.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController.navigateUp() || super.onSupportNavigateUp()
    }
}
