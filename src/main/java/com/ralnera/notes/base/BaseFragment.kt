/*
 * Fragment base class that inflates its constructor layout through data binding in onCreateView,
 * with the view lifecycle as owner.
 */
package com.ralnera.notes.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment() {

    lateinit var binding: T
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToParent leaves the view for the fragment manager to attach;
        // attaching it here as well would add it twice.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // With the view's lifecycle, observers stop once the view is destroyed even while the
        // fragment lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
