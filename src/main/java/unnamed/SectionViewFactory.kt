/*
 * Builds and wires one widget-configuration section chosen by type: 0 gives a font colour section,
 * 1 a font scan section, 2 a position section and any other value a transparency section.
 * createView constructs the view, keeps it in the matching field and stores the data source as
 * host. bind later attaches listeners built from the WidgetConfig2. It must therefore run after
 * createView on the same instance, because the lateinit fields it reads throw when unset.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.collection.dalnorio.customview.FontColorSectionView
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.dalnorio.customview.PositionView
import com.collection.dalnorio.customview.SectionView
import com.collection.dalnorio.customview.TransparencyView
import com.weather.widget.WidgetWeatherActivity

class SectionViewFactory(val type: Int) : EditItem {
    lateinit var host: ItemDataSource
    lateinit var fontColorSectionView: FontColorSectionView
    lateinit var fontScanSectionView: FontScanSectionView
    private var mTransparencyView: TransparencyView? = null
    private var mPositionView: PositionView? = null

    override fun createView(
        context: FragmentActivity,
        dataSource: ItemDataSource,
        appWidgetId: Int,
        config: WidgetConfig2
    ): SectionView {
        var sectionView: SectionView
        when (type) {
            0 -> {
                host = dataSource
                sectionView = FontColorSectionView(context, null)
                fontColorSectionView = sectionView
            }

            1 -> {
                host = dataSource
                val view = FontScanSectionView(context, null)
                fontScanSectionView = view
                sectionView = view
            }

            2 -> {
                sectionView = PositionView(context, null)
                mPositionView = sectionView
                host = dataSource
            }

            else -> {
                // The view starts at 100 and takes a saved value only for a positive widget id;
                // for id 7 it reads the "transparency" int from preferences file "widget_data_7",
                // falling back to 100 when the key is absent.
                val view = TransparencyView(context, null)
                sectionView = view
                mTransparencyView = sectionView
                host = dataSource
                view.setTransparency(100)
                if (appWidgetId > 0) {
                    val transparency = context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE).getInt("transparency", 100)
                    mTransparencyView!!.setTransparency(transparency)
                }
            }
        }
        return sectionView
    }

    /**
     * A null config leaves types 0 and 1 untouched, while type 2 still hands it to the host's
     * config holder and the transparency branch still passes it to its listener.
     */
    override fun bind(config: WidgetConfig2?) {
        val selectedIndex: Int
        when (type) {
            0 -> {
                if (config != null) {
                    val listener = ConfigListener(config, this, false)

                    val view = fontColorSectionView
                    selectedIndex = config.borderIndex

                    view.selectedColorIndex = selectedIndex
                    view.fontColorListener = listener
                }
                return
            }

            1 -> {
                if (config != null) {
                    val view = fontScanSectionView
                    selectedIndex = config.offsetX

                    val listener = ViewHelper(0x7, config, this)
                    view.selectedFontIndex = selectedIndex
                    view.fontScanListener = listener
                    view.refreshLabel()
                }
                return
            }

            2 -> {
                // Type 2 reads host, so calling bind before createView throws here too; the city
                // title is set only when saved weather info loads.
                host.configHolder().update(config)
                val view = mPositionView
                if (view != null) {
                    val info = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getPrefs(view.context), null)
                    if (info != null) {
                        view.titleEdit.setText(info.city)
                    }
                    val listener = PositionClickListener(1, this, config)
                    view.positionLayout.setOnClickListener(listener)
                }
                return
            }

            else -> {
                val listener: ConfigListener
                // No listener is attached when createView was never called with a transparency
                // type.
                if (mTransparencyView != null) {
                    listener = ConfigListener(this, config)
                    mTransparencyView!!.setTransparencySetListener(listener)
                }
                return
            }
        }
    }
}
