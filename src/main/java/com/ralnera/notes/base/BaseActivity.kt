/*
 * Activity base class that inflates a data-binding layout as the content view, lets the binding
 * observe LiveData with the activity's lifecycle, and keeps the activity as mContext.
 */
package com.ralnera.notes.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: T
    lateinit var mContext: Context

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must call super.onCreate before they read binding, since the lateinit is set
        // only here.
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        // Without an owner the LiveData used in the layouts is never observed.
        binding.lifecycleOwner = this
        mContext = this
    }
}
