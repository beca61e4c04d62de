/*
 * Shows wallpapers in a pager and lets the user apply or crop the one on screen. onCreate picks
 * one of two sources: with a "fileName" extra it loads every wallpaper path from ThemeRepository
 * and looks for the page whose name matches; otherwise it reads one WallpaperItem from the
 * "wallpaper_data" extra and keeps its imageUrl as the only entry. fromWallpaperData records which
 * source was used. The apply button and the edit menu both read it to decide whether the current
 * image path comes from the wallpapers list or from the WallpaperTag on the pager child. Applying
 * runs ApplyWallpaperRunnable on a new thread, while editing opens WallpaperCropperActivity with
 * request code 1, whose "finish" result closes this screen as well.
 */
package com.welrovan.lib.theme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welrovan.lib.theme.bean.WallpaperItem
import com.welrovan.lib.theme.databinding.ActivityWallpaperViewPagerBinding
import com.welrovan.lib.theme.util.ThemeRepository
import com.mi.launcher.cool.R
import com.umeng.analytics.MobclickAgent
import launcher.common.util.Utilities
import java.io.File

class WallpaperViewPagerActivity : AppCompatActivity() {
    /**
     * Set only in the "wallpaper_data" branch of onCreate, so it stays null when the screen is
     * opened by file name.
     */
    private var wallpaperData: WallpaperItem? = null
    private var pagerAdapter: WallpaperAdapter? = null
    private var wallpapers: List<String> = ArrayList()
    /**
     * True when the single-item WallpaperItem source is in use, which tells apply and edit to read
     * the path from the child view's WallpaperTag.
     */
    private var fromWallpaperData = false
    private lateinit var binding: ActivityWallpaperViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lollipop and up get a colored status bar, KitKat gets translucent status and navigation
        // bars plus fullscreen, and older versions keep the default window.
        if (Utilities.ATLEAST_LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        } else if (Utilities.ATLEAST_KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding = ActivityWallpaperViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fName = intent.getStringExtra("fileName")
        // Int.MAX_VALUE marks "no match yet"; if it survives the search, the check below shows a
        // toast and falls back to page 0.
        var position = Int.MAX_VALUE
        if (fName != null) {
            wallpapers = ThemeRepository.listAllWallpaperFileName()
            for (i in wallpapers.indices) {
                val str = wallpapers[i]
                // The name is the text between the first "/" and the first ".", so
                // "wallpaper/sea.jpg" gives substring(10, 13) = "sea". The loop does not break, so
                // the last matching index wins.
                if (str.contains("/") && str.contains(".")) {
                    val fname = str.substring(
                            str.indexOf("/") + 1,
                            str.indexOf("."))
                    if (TextUtils.equals(fname, fName)) {
                        position = i
                    }
                }
            }
            fromWallpaperData = false
        } else {
            // This branch runs whenever "fileName" is absent, and it casts the "wallpaper_data"
            // extra directly to WallpaperItem.
            wallpaperData = intent.getSerializableExtra("wallpaper_data") as WallpaperItem
            fromWallpaperData = true
            position = 1
            setLoadingVisible(true)
            wallpapers = ArrayList()
            (wallpapers as ArrayList<String>).add(
                wallpaperData!!.imageUrl!!
            )
        }
        // Reached with a missing file name match, and also when the list is empty.
        if (position == Int.MAX_VALUE) {
            Toast.makeText(this, "wallpaper is no found", Toast.LENGTH_LONG).show()
            position = 0
        }
        pagerAdapter = WallpaperAdapter(this)
        binding.viewPager.C(pagerAdapter)
        binding.viewPager.D(position)
        setSupportActionBar(binding.toolbar)
        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.r(true)
            supportActionBar.o(true)
            supportActionBar.p(false)
            supportActionBar.t(R.string.wallpaper_tag)
        }
        binding.applyButton.setOnClickListener { view: View? ->
            setLoadingVisible(true)
            // For local files the image path comes from the list; otherwise from the WallpaperTag
            // on the current child view. Applying runs on a new thread, away from the main thread.
            val currentItem = binding.viewPager.l()
            // The size check keeps the list lookup in range; when the index is out of range, the
            // tag on the child view is used instead.
            val imagePath = if (!fromWallpaperData && currentItem < wallpapers.size) {
                wallpapers[currentItem]
            } else {
                // The pager's current index is used directly as the child index passed to
                // getChildAt.
                val childView = binding.viewPager.getChildAt(currentItem)
                val tag = childView?.tag as WallpaperTag
                tag.path
            }
            // Applying runs on a new thread, so the click handler returns at once while the
            // loading overlay stays visible.
            Thread(ApplyWallpaperRunnable(this, imagePath)).start()
        }
        // Tapping the loading overlay calls notifyDataSetChanged, so the adapter rebuilds its
        // pages.
        binding.loadingLayout.setOnClickListener { view: View? -> pagerAdapter!!.notifyDataSetChanged() }
    }

    fun getBinding(): ActivityWallpaperViewPagerBinding {
        return binding
    }

    fun setBinding(binding: ActivityWallpaperViewPagerBinding) {
        this.binding = binding
    }

    fun getWallpaperData(): WallpaperItem? {
        return wallpaperData
    }

    /**
     * Returns the same list this activity holds, not a copy.
     */
    fun getWallpapers(): List<String?> {
        return wallpapers
    }

    fun setWallpapers(wallpapers: List<String>) {
        this.wallpapers = wallpapers
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space and receives no
     * touches.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.loadingLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Request code 1 matches the crop request started from the edit menu. A "finish" order is
     * passed back to this activity's caller with RESULT_OK before closing, so the whole chain can
     * unwind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) return
            if (data.getStringExtra("order") != null && "finish" == data.getStringExtra("order")) {
                val intent = Intent()
                intent.putExtra("order", "finish")
                setResult(RESULT_OK, intent)
                finish()
            }
            super.onActivityResult(requestCode, resultCode, data)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.wallpaper_setting_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
        } else if (itemId == R.id.edit) {
            val currentItem = binding.viewPager.l()
            val tag: WallpaperTag
            if (!fromWallpaperData) {
                // Local files are already on disk, so a fresh tag is marked loaded. Its path stays
                // null when the index is out of range, and the check below then skips the crop.
                tag = WallpaperTag()
                tag.isLoaded = true
                if (currentItem < wallpapers.size) {
                    tag.path = wallpapers[currentItem]
                }
            } else {
                tag = binding.viewPager
                    .getChildAt(currentItem).tag as WallpaperTag
            }
            // A remote image that has not finished loading, or a missing path, leaves the edit
            // item doing nothing.
            if (!tag.isLoaded || tag.path == null) return super.onOptionsItemSelected(item)
            val cropIntent = Intent(this,
                WallpaperCropperActivity::class.java)
            cropIntent.data = Uri.fromFile(File(tag.path!!))
            startActivityForResult(cropIntent, 1)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * MobclickAgent.onPause and onResume are paired in the lifecycle callbacks so that analytics
     * sessions start and end with this screen.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
