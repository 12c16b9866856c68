/*
 * Inflates the login layout by data binding and gives shared elements a 500 ms ChangeBounds
 * animation both entering and returning.
 */
package com.ralnera.notes.ui.fragments.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import com.ralnera.notes.R
import com.ralnera.notes.databinding.FragmentLoginBinding

class LoginFragment : Fragment() {

    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without a parent and not attached, because the fragment manager attaches the
        // returned root; binding must be set here before any later lifecycle method reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false)

        sharedElementEnterTransition = ChangeBounds().apply {
            duration = 500
        }
        sharedElementReturnTransition = ChangeBounds().apply {
            duration = 500
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
