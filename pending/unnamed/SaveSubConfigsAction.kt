/*
 * Saves or discards the current sub-configuration of the icon editor activity. It first drops the
 * current sub-config's key from the icon map. It then either writes sub_configs.json and the
 * config file as JSON, or removes the sub-config from the list, rewrites sub_configs.json and
 * deletes the config file. In both cases any pending icon config is applied and the selection is
 * reset.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.iconlib.edit.studio.MainActivity
import java.io.File

class SaveSubConfigsAction(val activity: MainActivity, val saveToFile: Boolean) {
    suspend fun invoke(scope: CoroutineOwner) {
        with(activity) {
            val stateHolder = configState()
            val subConfigs = subConfigsFlow
            val svParam = savedSubConfigs
            val configsValue = stateHolder.value
            configsValue.iconsByKey.remove(currentSubConfig.flow.value?.key)
            if (saveToFile) {
                val name = configName
                val list = svParam.flow.value
                // These double-bangs throw if no sub-config or icon config is current.
                val configs = currentSubConfig.flow.value!!
                val config = iconConfig.flow.value!!
                // Files live under the app's external files directory at
                // icon_studio/configs/<configName>.
                val dir = File(getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", name)
                val subConfigsFile = File(dir, "sub_configs.json")
                // Deleting and then recreating the file makes each save a full overwrite.
                if (subConfigsFile.exists()) {
                    subConfigsFile.delete()
                }
                subConfigsFile.parentFile?.mkdirs()
                subConfigsFile.createNewFile()
                val builder = GsonBuilder()
                builder.c()
                subConfigsFile.writeText(builder.create().toJson(list))
                val configFile = File(dir, configs.name)
                if (configFile.exists()) {
                    configFile.delete()
                }
                configFile.createNewFile()
                val configBuilder = GsonBuilder()
                configBuilder.c()
                configFile.writeText(configBuilder.create().toJson(config))
            } else {
                // A mutable copy is edited and published, so the previous list value is left
                // untouched.
                subConfigs.updateState(null, subConfigs.value.toMutableList().apply {
                    if (contains(currentSubConfig.flow.value)) {
                        remove(currentSubConfig.flow.value)
                    }
                })
                val name = configName
                val list = svParam.flow.value
                val configs = currentSubConfig.flow.value!!
                val dir = File(getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", name)
                val subConfigsFile = File(dir, "sub_configs.json")
                if (subConfigsFile.exists()) {
                    subConfigsFile.delete()
                }
                subConfigsFile.parentFile?.mkdirs()
                subConfigsFile.writeText(Gson().toJson(list))
                val configFile = File(dir, configs.name)
                if (configFile.exists()) {
                    configFile.delete()
                }
            }
            // After the pending config is applied, it is cleared and _id is reset to 0.
            // selectedItem becomes the first item with a BuiltInSource or with an id present in
            // the preview overrides, or null if there is none.
            pendingIconConfig?.let {
                iconConfigFlow.updateState(null, it)
                pendingIconConfig = null
                _id = 0
                selectedItem.value = iconItems.flow.value.firstOrNull { item ->
                    item.source is BuiltInSource || previewState().value.overrides().containsKey(item.id.toString())
                }
                refresh()
            }
        }
    }
}
