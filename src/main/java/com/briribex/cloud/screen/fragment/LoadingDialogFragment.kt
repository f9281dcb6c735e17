package com.briribex.cloud.screen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.briribex.cloud.databinding.FragmentDialogfragmentLoadingBinding

/**
 * The progress dialog shown while a request runs; it can't be cancelled by the user, the caller
 * dismisses it when the request ends.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog exists, so back and outside taps never close it;
        // every show needs its own dismiss from the caller.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDialogfragmentLoadingBinding.inflate(inflater, container, false).root
}
