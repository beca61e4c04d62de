/*
 * Test screen that inflates test_layout through data binding and wires two buttons to click
 * listeners built from an integer and this activity.
 */
package com.mi.launcher.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.TestLayoutBindingImpl
import unnamed.ClickDispatcher2
import unnamed.DateClickListener

class TestActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // DataBindingUtil.setContentView sets the content view and returns the binding in one call.
    val mBinding: TestLayoutBindingImpl = DataBindingUtil.setContentView(this, R.layout.test_layout)
    mBinding.showMdDialog.setOnClickListener(ClickDispatcher2(20, this))
    mBinding.showAlertDialog.setOnClickListener(DateClickListener(11, this))
  }

  companion object {
    const val ZERO_VALUE = 0
  }
}
