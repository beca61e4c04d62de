/*
 * Base activity that applies the app theme before creation and sets up the window decor view each
 * time content is set.
 */
package com.collection.dalnorio

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import unnamed.ThemeHelper
import unnamed.WindowUtils

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views created during creation pick it
        // up.
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Final, so subclasses cannot skip the decor setup for layout-resource content.
     */
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val decorView = window.decorView
        WindowUtils.setupDecorView(decorView, true)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        val decorView = window.decorView
        WindowUtils.setupDecorView(decorView, true)
    }
}
