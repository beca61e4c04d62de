/*
 * Shows a checkable list of installed apps and sends the user's choice back to the calling
 * activity through setResult. The caller passes the current selection, an optional package filter,
 * a title and a request code as intent extras. The request code decides which apps are removed,
 * how many may be picked and what form the result takes. Selection is kept in one of two modes: by
 * package name in mSelectPkgs when a bound_selected_pkg string was given, otherwise by
 * ComponentName in mSelectApps. onCreate reads the extras, builds, filters and sorts mApps and
 * hands it to SelectorAdapter, while ItemClick and isChecked share the same selection lists.
 */
package com.mi.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.ApplistActivityBinding
import com.mi.launcher.setting.data.SettingData
import com.mi.launcher.util.AppUtil
import com.mi.launcher.util.WordLocaleUtils
import java.text.Collator
import unnamed.DefaultDispatchers
import unnamed.ItemDiffBase
import unnamed.V

class ChoseAppsActivity : BaseCompatActivity() {
    var mDefaultDrawable: Drawable? = null
    /**
     * Rows shown by SelectorAdapter, built from the model's all-apps list plus any selected
     * components it lacks.
     */
    var mApps: ArrayList<AppInfo>? = null
    /**
     * Semicolon-separated package string from the bound_selected_pkg extra; when it is non-null,
     * selection works by package name instead of by ComponentName.
     */
    private var mOldPkgs: String? = null

    // selected packages for old usage
    val mSelectPkgs = ArrayList<String>()

    //selected apps
    var mSelectApps: ArrayList<ComponentName>? = null
    /**
     * Package names to hide from the list, in the "pkg;pkg;" form that doFilterIfNeeds splits.
     */
    private var mFilterApps: String? = null
    /**
     * Both the mode and the startActivityForResult code; it defaults to 33 when the extra is
     * missing.
     */
    private var mRequestCode = 0
    private var mTitle: String? = null

    /**
     * Read once in onCreate from AppUtil.isPrimeUser; only request code 70 uses it, to lift the
     * selection limit.
     */
    private var isCharge = false

    lateinit var binding: ApplistActivityBinding
    private var mModel: LauncherModel? = null

    /**
     * Draws each entry of mApps with its title, icon and a checkbox whose state comes from
     * isChecked.
     */
    inner class SelectorAdapter : BaseAdapter() {
        override fun getCount(): Int {
            // A null list reads as empty, so the adapter is safe before the data is ready.
            return if (mApps != null) mApps!!.size else 0
        }

        override fun getItem(position: Int): Any? {
            return if (mApps != null) mApps!![position] else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
            var convertView = v
            // Reuses a recycled row when the ListView supplies one and inflates a new row only
            // otherwise.
            if (convertView == null) {
                convertView = layoutInflater.inflate(
                    R.layout.hidden_app_list_item, parent, false
                )
            }

            return convertView.apply {
                if (mApps == null) return@apply

                mApps!![position].run {
                    val icon = findViewById<ImageView>(R.id.icon)
                    val mark = findViewById<CheckBox>(R.id.mark)
                    findViewById<TextView>(R.id.appName).text = title
                    // A recycled bitmap can no longer be drawn, so the row falls back to the
                    // default activity icon.
                    if (iconBitmap != null && iconBitmap.isRecycled.not()) {
                        icon.setImageBitmap(iconBitmap)
                    } else {
                        icon.setImageDrawable(mDefaultDrawable)
                    }

                    val componentName = componentName
                    mark.isChecked = isChecked(componentName)
                    // Stores the AppInfo on the row so that ItemClick can read it back from
                    // view.tag.
                    tag = this
                }
            }
        }
    }

    /**
     * Fills mSelectPkgs from mOldPkgs, so "com.a;com.b;" gives ["com.a", "com.b"]; dropLastWhile
     * removes the empty piece after the trailing ";".
     */
    private fun bindOldData() {
        mSelectPkgs.clear()

        if (mOldPkgs == null) {
            return
        }

        mOldPkgs?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.forEach {
            mSelectPkgs.add(it)
        }
    }

    /**
     * Applies the removals that the request code calls for. It must run after
     * initAddmAppsBySelected, so that selected apps added there are filtered too.
     */
    private fun doFilterIfNeeds() {
        // Only code 34 gets the extra folder filter, and it also passes the check below, so it
        // gets both filters.
        if (mRequestCode == 34) {
            Launcher.folderAppIfNeeds(this, mApps)
        }

        if (mRequestCode != 33
            && mRequestCode != 68
            && mRequestCode != 69
            && mRequestCode != 71
        ) {
            Launcher.hideAndPfolderAppIfNeeds(this, mApps)
        }

        var filterApps = mFilterApps
        val apps = mApps

        if (!filterApps.isNullOrEmpty() && apps != null) {
            val removeAppInfo = ArrayList<AppInfo>()
            for (info in apps) {
                val cname = info.componentName
                val packageName = cname.packageName
                // The filter string lists package names, each ending in ";", for example
                // "com.x;com.y;". The string is split on ";" so that "com.x" is compared only
                // with whole names.
                if (filterApps!!.split(";").contains(packageName)) {
                    removeAppInfo.add(info)
                }
            }
            apps.removeAll(removeAppInfo)
        }

        // For code 51 the selection itself is pruned: a selected component is dropped if its
        // package is in the hidden-apps list or its "pkg/class;" entry is in the private folder
        // string.
        if (mRequestCode == 51) {
            filterApps = SettingData.getHideAppsPkg(this)
            val privateAppsFilter = SettingData.getCommonPrivateFolderApps(this)
            if (filterApps != "" || privateAppsFilter != "") {
                val removeLockAppInfo = ArrayList<ComponentName>()
                for (info in mSelectApps!!) {
                    val pkg = info.packageName
                    if (filterApps.split(";").contains(pkg) ||
                        privateAppsFilter.contains("${info.flattenToString()};")
                    ) {
                        removeLockAppInfo.add(info)
                    }
                }
                mSelectApps!!.removeAll(removeLockAppInfo)
            }
        }
    }

    /**
     * Copies the model's all-apps list, so removing and sorting never change the model's own list.
     */
    private fun initAddmAppsBySelected() {
        val mAppsCache = mModel!!.mBgAllAppsList.data
        mApps = ArrayList(mAppsCache)
        val apps = mApps

        // For code 51, selected components missing from the list are resolved through
        // PackageManager and appended, so they can still be shown and unchecked.
        if (mRequestCode == 51) {
            val selectCNs = mSelectApps
            if (!selectCNs.isNullOrEmpty()) {
                val addInfos = ArrayList<AppInfo>()
                val pm = packageManager
                for (cn in selectCNs) {
                    var find: Boolean
                    val newCnStr = cn.toString()
                    find = false
                    for (info in apps!!) {
                        val cnStr = info.componentName.toString()
                        // Matches by ComponentName.toString(), so two entries match only if both
                        // package and class are equal.
                        if (newCnStr == cnStr) {
                            find = true
                            break
                        }
                    }
                    if (!find) {
                        // If resolving the activity or building the AppInfo throws, that component
                        // is left out of mApps but stays in mSelectApps.
                        try {
                            val intent = Intent().apply {
                                component = cn
                            }
                            val ri = pm.resolveActivity(intent, 0)
                            addInfos.add(AppInfo(ri, mModel!!.mIconCache))
                        } catch (e: Exception) {
                        }
                    }
                }
                apps!!.addAll(addInfos)
            }
        }
    }

    /**
     * Toggles the tapped row in whichever selection list the mode uses and updates its checkbox at
     * once, without a full adapter refresh.
     */
    fun ItemClick(view: View) {
        val appInfo = view.tag as AppInfo
        val mark = view.findViewById<CheckBox>(R.id.mark)
        val packageName = appInfo.componentName.packageName
        val cname = appInfo.componentName
        if (isChecked(cname)) {
            if (mOldPkgs != null) {
                mSelectPkgs.remove(packageName)
            } else if (mSelectApps != null) {
                mSelectApps!!.remove(appInfo.componentName)
            }
            mark.isChecked = false
        } else {
            if (mOldPkgs != null) {
                mSelectPkgs.add(packageName)
            } else if (mSelectApps != null) {
                // Code 51 caps the selection at nine: with 9 already picked, the tenth tap shows a
                // toast and leaves both list and checkbox unchanged.
                if (mSelectApps!!.size >= 9 &&
                    mRequestCode == 51
                ) {
                    Toast.makeText(
                        this@ChoseAppsActivity,
                        R.string.sidebar_favorite_app_select_limit,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                mSelectApps!!.add(appInfo.componentName)
            }
            mark.isChecked = true
        }
    }

    /**
     * With neither a package string nor a component list, nothing is ever shown as checked.
     */
    fun isChecked(name: ComponentName): Boolean {
        return if (mOldPkgs != null) {
            mSelectPkgs.contains(name.packageName)
        } else if (mSelectApps != null) {
            mSelectApps!!.contains(name)
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent and attached through setContentView, so binding.root becomes
        // the whole content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.applist_activity, null, false) as ApplistActivityBinding
        setContentView(binding.root)

        isCharge = AppUtil.isPrimeUser(this)
        val iconCache = LauncherAppState.getInstance(this)
        mModel = iconCache.model
        mDefaultDrawable = iconCache.iconCache.fullResDefaultActivityIcon

        val it = intent
        if (it != null) {
            mOldPkgs = it.getStringExtra("bound_selected_pkg")
            mSelectApps = it.getParcelableArrayListExtra("bound_selected_apps")
            mFilterApps = it.getStringExtra("bound_filter_apps")
            // Code 33 is the default, which returns the package list when Done is pressed.
            mRequestCode = it.getIntExtra("bound_request_code", 33)
            mTitle = it.getStringExtra("bound_activity_title")
        }

        if (mTitle != null) {
            supportActionBar?.setTitle(mTitle)
        }

        binding.buttonLayout.visibility = View.VISIBLE
        binding.done.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Maps the request code to a result format: 33 gives a package list, 34 to 36 a
                // ComponentName list, and 51 and 68 to 71 a "pkg/class;" string. Any other code
                // finishes without setting a result.
                when (mRequestCode) {
                    51 -> returnAppsStr()
                    33 -> returnPkgList()
                    34, 35, 36 ->
                        // a folder needs at least two apps
                        if (mSelectApps != null &&
                            mSelectApps!!.size >= 2
                        ) {
                            returnAppList()
                        } else {
                            Toast.makeText(
                                this@ChoseAppsActivity,
                                R.string.new_drawer_folder_limit,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    68, 69 -> returnAppsStr()
                    70 ->
                        // without prime at most 5 apps may be selected
                        if (mSelectApps!!.size > 5 &&
                            !isCharge
                        ) {
                            Toast.makeText(
                                this@ChoseAppsActivity,
                                R.string.kidzone_app_select_limit,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        } else {
                            returnAppsStr()
                        }
                    71 -> returnAppsStr()
                }

                // Runs only if no branch above returned early on a failed limit.
                finish()
            }
        })

        binding.cancel.setOnClickListener(View.OnClickListener {
            finish()
        })

        // Order matters here: bindOldData must fill mSelectPkgs before the comparator reads it,
        // and the filters must run before sorting so removed apps never reach the adapter.
        ItemDiffBase.H(this).V(DefaultDispatchers.a) {
            bindOldData()
            initAddmAppsBySelected()
            doFilterIfNeeds()
            // Sorts checked apps first, then by title. A selected "Zoom" comes before an
            // unselected "Alarm", and two unselected apps fall back to collator order.
            mApps?.sortWith(Comparator { o1, o2 ->
                if (o1 == null || o2 == null) return@Comparator 0
                val collator = Collator.getInstance()
                var select1 = false
                var select2 = false
                // Uses the same mode precedence as isChecked, except that an empty package list
                // falls through to the ComponentName list.
                if (mSelectPkgs.isNotEmpty()) {
                    select1 = mSelectPkgs.indexOf(o1.componentName.packageName) > -1
                    select2 = mSelectPkgs.indexOf(o2.componentName.packageName) > -1
                } else if (mSelectApps != null && mSelectApps!!.isNotEmpty()) {
                    select1 = mSelectApps!!.indexOf(o1.componentName) > -1
                    select2 = mSelectApps!!.indexOf(o2.componentName) > -1
                }
                if (select1 && !select2) return@Comparator -1
                if (select2 && !select1) return@Comparator 1
                var a = o1.title?.toString()?.trim { it <= ' ' } ?: ""
                if (a.isEmpty()) a = ""
                else {
                    val sp1 = a.substring(0, 1)
                    val regex1 = "[a-zA-Z]+".toRegex()
                    // A title whose first character is not an ASCII letter is replaced by what
                    // WordLocaleUtils.getFirstLetter returns for it, so it is compared as that
                    // letter.
                    if (!regex1.matches(sp1)) {
                        a = WordLocaleUtils.getIntance().getFirstLetter(a)
                    }
                }
                var b = o2.title?.toString()?.trim { it <= ' ' } ?: ""
                if (b.isNotEmpty()) {
                    val sp2 = b.substring(0, 1)
                    val regex2 = "[a-zA-Z]+".toRegex()
                    if (!regex2.matches(sp2)) {
                        b = WordLocaleUtils.getIntance().getFirstLetter(b)
                    }
                }
                val result = collator.compare(a, b)
                if (result == 0) {
                    // Equal titles are ordered by ComponentName, so two apps with the same label
                    // keep a fixed relative order.
                    return@Comparator (o1.componentName.compareTo(o2.componentName))
                }
                return@Comparator result
            })
        }.R {
            // The adapter is created here, after mApps has been built, filtered and sorted in the
            // block above.
            binding.appList.adapter = SelectorAdapter()
        }
    }

    /**
     * Sends the ComponentName list back unchanged under intent_key_apps; with no list the result
     * is RESULT_CANCELED.
     */
    fun returnAppList() {
        if (mSelectApps == null) {
            setResult(RESULT_CANCELED)
            return
        }

        val intent = Intent()

        intent.putParcelableArrayListExtra("intent_key_apps", mSelectApps)

        setResult(RESULT_OK, intent)
    }

    fun returnAppsStr() {
        if (mSelectApps == null) {
            setResult(RESULT_CANCELED)
            return
        }

        // Each component is written as flattenToString plus ";", so [com.a/com.a.Main,
        // com.b/com.b.B] becomes "com.a/com.a.Main;com.b/com.b.B;", the form the private-folder
        // check reads.
        val strings = StringBuffer()
        for (cname in mSelectApps!!) {
            strings.append(cname.flattenToString())
            strings.append(";")
        }

        val str = strings.toString()

        val intent = Intent()
        intent.putExtra("intent_key_apps", str)
        setResult(RESULT_OK, intent)
    }

    /**
     * Always returns RESULT_OK, even when mSelectPkgs is empty.
     */
    fun returnPkgList() {
        val intent = Intent()
        intent.putStringArrayListExtra("intent_key_apps", mSelectPkgs)
        setResult(RESULT_OK, intent)
    }

    companion object {
        /**
         * Has the value 0, the same as Activity.RESULT_CANCELED.
         */
        const val RESULT_CANCELED = 0

        /**
         * Launches the picker with a starting selection and packages to hide; requestCode is used
         * both as the mode extra and as the activity request code.
         */
        @JvmStatic
        fun startActivityForComponentNameResult(
            activity: Activity,
            selectedApps: java.util.ArrayList<ComponentName>,
            filterPkg: String?,
            title: String?,
            requestCode: Int)
        {
            val intent = Intent(activity, ChoseAppsActivity::class.java)
            intent.putParcelableArrayListExtra("bound_selected_apps", selectedApps)
            intent.putExtra("bound_filter_apps", filterPkg)
            intent.putExtra("bound_request_code", requestCode)
            intent.putExtra("bound_activity_title", title)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same launch as above without a filter extra, so doFilterIfNeeds does no package
         * filtering; selectedApps may be null, in which case isChecked shows no apps as checked.
         */
        @JvmStatic
        fun startActivityForComponentNameResult(
            activity: Activity,
            selectedApps: java.util.ArrayList<ComponentName>?,
            title: String?, requestCode: Int)
        {
            val intent = Intent(activity, ChoseAppsActivity::class.java)
            intent.putParcelableArrayListExtra("bound_selected_apps", selectedApps)
            intent.putExtra("bound_request_code", requestCode)
            intent.putExtra("bound_activity_title", title)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
