/*
 * Shows a full-screen GLSurfaceView drawn by a ShaderRenderer whose host is this activity. The
 * surface's GL thread is paused and resumed together with the activity's own lifecycle.
 */
package com.lib.parallax.wallpaper

import android.opengl.GLSurfaceView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mi.launcher.cool.R
import unnamed.ShaderRenderer

class ShaderPreviewActivity : AppCompatActivity() {
    private lateinit var glSurfaceView: GLSurfaceView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.shader_preview_activity)

        val renderer = ShaderRenderer()
        renderer.host = this
        glSurfaceView = findViewById<GLSurfaceView>(R.id.gl_surface_view)!!
        // Must come before setRenderer, because GLSurfaceView rejects a context version change
        // once a renderer is set.
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(renderer)
    }

    override fun onPause() {
        super.onPause()
        // GLSurfaceView expects these lifecycle calls to be forwarded so it can stop and restart
        // its rendering thread.
        glSurfaceView.onPause()
    }

    override fun onResume() {
        super.onResume()
        glSurfaceView.onResume()
    }
}
