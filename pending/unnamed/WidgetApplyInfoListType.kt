/*
 * Gson type token that keeps the List<WidgetApplyInfo> element type for deserialization.
 */
package unnamed

import com.android.customization.picker.data.bean.WidgetApplyInfo
import com.google.gson.reflect.TypeToken

class WidgetApplyInfoListType : TypeToken<List<WidgetApplyInfo>>() {
}
