/*
 * Preference that shows a layout with a close button and, on each bind, hooks that button to a
 * BenchmarkCloseClickListener built from this preference.
 */
package com.mi.launcher.benchmark

import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.mi.launcher.cool.R
import kotlin.jvm.JvmOverloads
import unnamed.BenchmarkCloseClickListener

class BenchmarkTestPreference : Preference {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {
    // The layout is set at construction, so every bind inflates the close-button variant.
    layoutResource = R.layout.pref_layout_benchmark_with_close
  }

  @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, ZERO_VALUE)

  public override fun onBindView(view: View) {
    super.onBindView(view)
    val btnClose = view.findViewById<ImageView>(R.id.btn_benchmark_close)
    // The ?. call leaves the click unwired when the bound view has no btn_benchmark_close.
    btnClose?.setOnClickListener(BenchmarkCloseClickListener(this))
  }

  companion object {
    const val ZERO_VALUE = 0
  }
}
