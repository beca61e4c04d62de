/*
 * A bottom-sheet dialog that edits one quote widget through three tabs in a ViewPager2: quote
 * text, emoji and style. onCreateView reads the widget's current values from composeWidgetView and
 * passes them as arguments to three tab fragments. The Done button calls saveQuoteSelection, which
 * merges the tab choices with the widget's current bean, updates the widget's views, stores the
 * bean as JSON under widgetId, and dismisses the dialog. On every dismissal, the widget's current
 * cell position and span are written into itemInfo and saved to the database. composeWidgetView,
 * itemInfo and cellLayout are lateinit and must be set before the view is created.
 */
package com.mi.launcher.widget

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.window.layout.WindowMetricsCalculator

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.mi.launcher.CellLayout
import com.mi.launcher.LauncherAppWidgetInfo
import com.mi.launcher.LauncherModel
import com.mi.launcher.Utilities
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R

import unnamed.BaseDialogFragment
import unnamed.ConsumeInsetsListener
import unnamed.WindowUtils

class SmileQuoteTabEditDialogFragment : BaseDialogFragment() {
    
    override fun getTheme(): Int = R.style.Quote_Edit_BottomSheet

    lateinit var composeWidgetView: SmileQuoteView
    var widgetId: Int = 0

    /**
     * Indexed by tab position in setTabText, so the order must match the order of the fragments
     * list.
     */
    private val tabTitles = arrayOf("Quote", "Emoji", "Style")
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        val window: Window? = dialog.window
        if (window != null) {
            // A dim amount of zero leaves whatever is behind the dialog undimmed.
            window.setDimAmount(0.0f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            WindowUtils.setup(window)
        }
        return dialog
    }
    
    lateinit var itemInfo: LauncherAppWidgetInfo
    lateinit var cellLayout: CellLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an attached context no view is built, and the dialog shows no content.
        context ?: return null
        val view = inflater.inflate(R.layout.dialog_quote_tab_edit, container, false)
        
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val btnDone = view.findViewById<View>(R.id.done_btn)
        
        val currentQuote = composeWidgetView.viewBean.quoteTv?.text?.toString() ?: ""
        val currentEmoji = composeWidgetView.selectEmoji
        // The default applies only when the widget has no bean, because type itself is non-null.
        val currentStyle = composeWidgetView.bean?.type ?: "quote_4x2_2"
        
        val quoteFragment = QuoteTabFragment().apply {
            this.widgetView = composeWidgetView
            this.widgetId = this@SmileQuoteTabEditDialogFragment.widgetId
            arguments = Bundle().apply {
                putString("current_quote", currentQuote)
            }
        }
        
        val emojiFragment = EmojiTabFragment().apply {
            this.widgetView = composeWidgetView
            this.widgetId = this@SmileQuoteTabEditDialogFragment.widgetId
            arguments = Bundle().apply {
                putInt("current_emoji", currentEmoji)
            }
        }
        
        val styleFragment = StyleTabFragment().apply {
            this.widgetView = composeWidgetView
            this.itemInfo = this@SmileQuoteTabEditDialogFragment.itemInfo
            this.cellLayout = this@SmileQuoteTabEditDialogFragment.cellLayout
            arguments = Bundle().apply {
                putString("current_type", currentStyle)
            }
        }

        val fragments: List<Fragment> = listOf(quoteFragment, emojiFragment, styleFragment)
        
        // Returns the prebuilt instances rather than new ones, so saveQuoteSelection reads the
        // selections from the same objects that the pager shows.
        viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabText(this, tab, position)
        }
        // attach() creates the tabs, so the caps loop below must run after it; before that,
        // tabCount would be 0.
        tabLayoutMediator.attach()
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val tabView = tab?.view
            if (tabView != null) {
                for (j in 0 until tabView.childCount) {
                    val child = tabView.getChildAt(j)
                    if (child is TextView) {
                        child.isAllCaps = false
                    }
                }
            }
        }
        
        // Runs once, just before the first draw. It removes itself afterward and returns true so
        // the draw goes ahead.
        viewPager.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                dialog?.window?.let { window ->
                    window.decorView.findViewById<View>(R.id.container)?.let { container ->
                        container.fitsSystemWindows = false
                        container.setPadding(0, 0, 0, 0)
                        if (view.parent is View) {
                            // The bottom padding defaults to the navigation bar height. On Android
                            // R and later, a positive bottom navigation-bar inset reported for the
                            // current window replaces it.
                            var navH = Utilities.getNavBarHeight(resources)
                            if (Utilities.ATLEAST_R) {
                                // Prefer the navigation bar inset reported for the current window
                                val insets = WindowMetricsCalculator.getOrCreate()
                                    .computeCurrentWindowMetrics(requireContext())
                                    .getWindowInsets()
                                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                                if ((insets?.bottom ?: 0) > 0) {
                                    navH = insets?.bottom ?: 0
                                }
                            }
                            ((view.parent) as View).setPadding(0, 0, 0, navH)
                        }
                        ViewCompat.setOnApplyWindowInsetsListener(view, ConsumeInsetsListener(container, view))
                    }
                }
                viewPager.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        
        btnDone.setOnClickListener {
            // Saving also dismisses the dialog, which in turn runs onDismiss.
            saveQuoteSelection(quoteFragment, emojiFragment, styleFragment, this)
        }
        
        return view
    }
    
    /**
     * Runs on every dismissal, including after Done. composeWidgetView's layout params must be
     * CellLayout.LayoutParams, or the cast throws ClassCastException.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val lp = composeWidgetView.layoutParams as CellLayout.LayoutParams
        itemInfo.cellX = lp.cellX
        itemInfo.cellY = lp.cellY
        itemInfo.spanX = lp.cellHSpan
        itemInfo.spanY = lp.cellVSpan
        LauncherModel.updateItemInDatabase(requireContext(), itemInfo)
    }


    internal companion object {

        /**
         * Reads the three tab selections, builds a new bean, applies it to the widget's views,
         * saves it, and then dismisses the dialog.
         */
        fun saveQuoteSelection(
            quoteFrag: QuoteTabFragment,
            emojiFrag: EmojiTabFragment,
            styleFrag: StyleTabFragment,
            compose: SmileQuoteTabEditDialogFragment
        ) {
            val quoteData = quoteFrag.getSelectedQuote()
            val selectedQuote = quoteData.first
            val selectedAuthor = quoteData.second
            val selectedEmoji = emojiFrag.selectedEmoji
            val selectedType = styleFrag.selectedType

            // Empty selections fall back to the widget's current values
            val resultYBean =
                SmileQuoteBean().apply {
                    // For example, an empty selected quote and a null bean give "". type falls
                    // back from the selection to the bean's type and then to "quote_4x2_2".
                    // smileIcon is taken from the emoji tab with no fallback.
                    quote = selectedQuote.takeIf { it.isNotEmpty() } ?: compose.composeWidgetView.bean?.quote.orEmpty()
                    smileIcon = selectedEmoji
                    type = selectedType.takeIf { it.isNotEmpty() } ?: compose.composeWidgetView.bean?.type ?: "quote_4x2_2"
                    author = selectedAuthor.takeIf { it.isNotEmpty() } ?: compose.composeWidgetView.bean?.author.orEmpty()
                }

            // An empty selection leaves the displayed quote untouched, even though the bean still
            // takes the fallback text.
            if (selectedQuote.isNotEmpty()) {
                compose.composeWidgetView.viewBean.quoteTv?.text = resultYBean.quote
            }
            if (resultYBean.author.isNotEmpty()) {
                // The author line is shown with a leading em dash and is updated only when an
                // author is known.
                compose.composeWidgetView.viewBean.authorTv?.text = "\u2014" + resultYBean.author
            }
            compose.composeWidgetView.selectEmoji = resultYBean.smileIcon
            // Converts 18 density units to whole pixels using the system density. For example, a
            // density of 2.75 gives 49.5, which truncates to 49 px.
            compose.composeWidgetView.viewBean.quoteTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (18 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            compose.composeWidgetView.viewBean.quoteTv?.maxLines = 3
            compose.composeWidgetView.viewBean.quoteTv?.setLines(3)
            // selectedEmoji must be a valid index into SmileQuoteView.smileIcons, and the first
            // emoji view must be an ImageView.
            if (compose.composeWidgetView.viewBean.emojiIv.isNotEmpty()) {
                (compose.composeWidgetView.viewBean.emojiIv[0] as ImageView).setImageResource(SmileQuoteView.smileIcons[selectedEmoji])
            }
            compose.composeWidgetView.invalidate()
            val jsonTheme: String = Gson().toJson(resultYBean)
            // The JSON is stored under this widget's id before the in-memory bean is replaced.
            UserManagerCompat.setWeatherWidgetTheme(compose.requireContext(), compose.widgetId, jsonTheme)
            compose.composeWidgetView.bean = resultYBean
            compose.dismiss()
        }
        
        fun setTabText(compose: SmileQuoteTabEditDialogFragment, tab: TabLayout.Tab, position: Int) {
            tab.text = compose.tabTitles[position]
        }
    }
}
