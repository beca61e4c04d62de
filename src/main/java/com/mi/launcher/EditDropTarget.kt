/*
 * Provides a drag target that, instead of accepting the drop, opens an icon and title editor for a
 * dropped app or shortcut. onDragStart decides whether the target is active and shows or hides its
 * parent. onDragEnter and onDragExit switch between the hover and original colors and the
 * transition drawable. acceptDrop gathers the item's data off the main thread and starts
 * EditInfoActivity. onFinishInflate must run first to capture the original text color, hover color
 * and drawable that the drag callbacks use.
 */
package com.mi.launcher

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.welrovan.editlib.EditInfoActivity
import com.mi.launcher.`DropTarget$DragObject` as DragObject
import com.mi.launcher.cool.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditDropTarget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ButtonDropTarget(context, attrs, defStyle) {

    private var mOriginalTextColor: ColorStateList? = null
    private var mDrawable: TransitionDrawable? = null

    /**
     * Always returns false, so the drop itself is not accepted. For an AppInfo or ShortcutInfo,
     * the editor is started from an IO coroutine on the launcher's scope; nothing is started when
     * mLauncher or its scope is null.
     */
    override fun acceptDrop(dragObject: DragObject): Boolean {
        val dragInfo = dragObject.dragInfo
        if (dragInfo is AppInfo || dragInfo is ShortcutInfo) {
            mLauncher?.scope?.launch(Dispatchers.IO) {
                if (dragObject.dragInfo is AppInfo) {
                    val dragInfo = dragObject.dragInfo as AppInfo
                    val title = dragInfo.title.toString()
                    val icon = dragInfo.iconBitmap
                    val comp = dragInfo.componentName
                    // A theme icon lookup that throws or returns null falls back to the item's own
                    // icon. The last argument to startActivity is false for apps and true for
                    // shortcuts.
                    val themeIcon: Bitmap? = try {
                        LauncherAppState.getInstance(context).iconCache
                                .getThemeIconFromIconCache(comp, true)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                    val themeBitmap = if (themeIcon == null) icon else themeIcon
                    EditInfoActivity.startActivity(mLauncher, dragInfo.id, title, icon, themeBitmap, comp, false, null, false)
                } else {
                    val dragInfo = dragObject.dragInfo as ShortcutInfo
                    val title = dragInfo.title.toString()
                    val icon = dragInfo.mIcon
                    val comp = dragInfo.intent.component
                    val themeIcon: Bitmap? = try {
                        LauncherAppState.getInstance(context).iconCache
                                .getThemeIconFromIconCache(comp, true)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                    val themeBitmap = themeIcon ?: icon
                    EditInfoActivity.startActivity(mLauncher, dragInfo.id, title, icon, themeBitmap, comp, false, null, true)
                }
            }
        }

        dragObject.deferDragViewCleanupPostAnimation = false
        return false
    }

    override fun onDragEnd() {
        mActive = false
    }

    override fun onDragEnter(d: DragObject) {
        d.dragView.setColor(mHoverColor)
        if (mDrawable != null) {
            mDrawable!!.startTransition(mTransitionDuration)
        }
        setTextColor(mHoverColor)
    }

    override fun onDragExit(d: DragObject) {
        d.dragView.setColor(0)
        // When the drag completed over this target, the hover color and drawable are kept rather
        // than reset.
        if (!d.dragComplete) {
            if (mDrawable != null) {
                mDrawable!!.resetTransition()
            }
            setTextColor(mOriginalTextColor)
        }
    }

    override fun onDragStart(source: DragSource?, info: Any?) {
        // Only drags from AppsCustomizePagedView activate the target. The parent panel is shown
        // only then and is hidden otherwise.
        mActive = source is AppsCustomizePagedView
        if (mDrawable != null) {
            mDrawable!!.resetTransition()
        }
        setTextColor(mOriginalTextColor)
        if (parent != null) {
            val panel = parent as ViewGroup?
            panel!!.visibility = if (mActive) View.VISIBLE else View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mOriginalTextColor = textColors
        mHoverColor = resources.getColor(R.color.edit_target_hover_tint)
        val d = currentDrawable
        mDrawable = d as TransitionDrawable?
        if (mDrawable != null) {
            mDrawable!!.isCrossFadeEnabled = true
        }
        // In landscape on a screen that is not large, the label text is cleared.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                && !LauncherAppState.getInstance(context).isScreenLarge) {
            text = ""
        }
    }

}
