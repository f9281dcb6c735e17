/*
 * Shows a retry screen while the device is offline. Each tap on the retry layout checks
 * connectivity again and navigates to the loading screen only when a network is available;
 * otherwise the tap does nothing. The binding exists only while the view does.
 */
package com.briribex.android.podsnote.screen.networkconnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.briribex.android.podsnote.databinding.FragmentNetworkConnectionBinding
import com.briribex.android.podsnote.util.NetworkUtil

class NetworkConnectFragment : Fragment() {
    private var _binding: FragmentNetworkConnectionBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNetworkConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy;
        // reading binding after this point would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutNetworkConnectionRetry.setOnClickListener {
            // The check runs on every tap, so the user can retry as often as needed.
            if (NetworkUtil.isNetworkConnected(context)) {
                val action: NavDirections = NetworkConnectFragmentDirections.actionNetworkConnectionFragmentToLoadingFragment()
                findNavController().navigate(action)
            }
        }
    }
}
