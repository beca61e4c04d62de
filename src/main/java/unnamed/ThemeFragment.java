/*
 * Builds a tabbed theme screen: a ViewPager with online, installed and icon-pack pages and a
 * matching tab strip. These are kept in step with a shared ThemeViewModel and with package install
 * and remove broadcasts. initViews does all the setup in one pass and ends by asking the view
 * model to load the theme config. Page changes from the pager go through selectPage, which aligns
 * pager, tabs and currentPage and refreshes the page shown. onDestroy unregisters the receivers
 * and releases the page views.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.ThemeRecyclerView;
import com.welrovan.lib.theme.ThemeTab;
import com.lib.request.Request;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeFragment extends StoreTabFragment implements PageChangeListener {
    /**
     * Static, so it outlives any one fragment. resetFlag clears it, and the test-mode switch
     * starts from its value.
     */
    public static boolean pendingRefresh;
    /**
     * Index of the page shown. selectPage moves the pager only when this differs from the
     * requested page.
     */
    public int currentPage;
    public ThemeInstalledView installedView;
    public IconPackView iconPackView;
    public ThemeOnlineView onlineView;
    public BroadcastDispatchReceiver packageReceiver;
    /**
     * Page views in tab order, rebuilt by each initViews and handed to the pager adapter.
     */
    public final ArrayList pages = new ArrayList<>();
    public ThemeTab tabLayout;
    public ThemeViewModel viewModel;
    public ViewPager viewPager;

    /**
     * Read with MODE_MULTI_PROCESS from the store preferences file. initViews passes the result to
     * the view model's loadThemeConfig.
     */
    public static int getThemeConfigVersion(Context context) {
        // Returns 0 when no version has been stored.
        return context.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS).getInt("theme_config_version", 0);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.theme_tab_activity, container, false);
    }

    /**
     * Clears the static flag only while the fragment is attached to a context.
     */
    @Override
    public final void resetFlag() {
        if (getContext() != null) {
            getContext();
            pendingRefresh = false;
        }
    }

    /**
     * Returns true only when the installed page applied a theme and an activity exists. The apply
     * call runs first, so it can still take effect when no activity is attached.
     */
    @Override
    public final boolean applyNewTheme() {
        ThemeInstalledView installedView = this.installedView;
        if (installedView != null && installedView.applyNewTheme() && getActivity() != null) {
            ToastMaker.makeText(getActivity().getApplicationContext(), Toast.LENGTH_LONG, getActivity().getResources().getString(R.string.applying_theme)).show();
            // After a 3000 ms delay, runs a follow-up task bound to this fragment on the handler's
            // thread.
            new Handler().postDelayed(new MultiTaskRunnable(1, this), 3000L);
            return true;
        }
        return false;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    /**
     * Tears down each page view that was created. The null checks cover pages that initViews never
     * built.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ThemeInstalledView installedView = this.installedView;
        if (installedView != null) installedView.dismissDownloadProgress();
        ThemeOnlineView onlineView = this.onlineView;
        if (onlineView != null) {
            onlineView.active = false;
            onlineView.release();
        }
        IconPackView iconPackView = this.iconPackView;
        if (iconPackView != null) {
            ActionReceiver actionReceiver = iconPackView.receiver;
            if (actionReceiver != null) {
                // Unregistering a receiver that is not registered throws, so any failure is
                // ignored here.
                try {
                    iconPackView.context.unregisterReceiver(actionReceiver);
                } catch (Exception unused) {
                }
            }
            ArrayList arrayList = iconPackView.themeDataList;
            if (arrayList != null) arrayList.clear();
        }
        if (getActivity() != null && this.packageReceiver != null) {
            try {
                // Same guard as above, but here the failure is logged.
                getActivity().unregisterReceiver(this.packageReceiver);
            } catch (Exception e) {
                Log.e("ThemeFragment", "Error unregistering receiver", e);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectPage(position);
    }

    /**
     * Always refreshes the online page. The heavier reload of all three pages runs only while
     * needRefresh is set, and this method then clears it.
     */
    @Override
    public final void refreshThemes() {
        Objects.toString(this.onlineView);
        Objects.toString(this.installedView);
        ThemeOnlineView themeOnlineView = this.onlineView;
        if (themeOnlineView != null) themeOnlineView.refresh();
        if (needRefresh) {
            ThemeOnlineView themeOnlineView2 = this.onlineView;
            // The online reload is handed to UiExecutor rather than run inline.
            if (themeOnlineView2 != null)
                UiExecutor.run(new OnlineViewReloadTask(themeOnlineView2));

            ThemeInstalledView themeInstalledView = this.installedView;
            if (themeInstalledView != null) themeInstalledView.update();

            IconPackView iconPackView = this.iconPackView;
            if (iconPackView != null) iconPackView.update();

            needRefresh = false;
        }
    }

    /**
     * Replaces receivers, pages and views left from an earlier call rather than adding to them.
     */
    @Override
    public final void initViews(View contentView, Bundle savedInstanceState) {
        ViewModelStore viewModelStore = getViewModelStore();
        ObjectProvider defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelLookup viewModelLookup = new ViewModelLookup(viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass rawType = JvmClassMappingKt.getKotlinClass(ThemeViewModel.class);
        String canonical = rawType.getQualifiedName();
        // Local and anonymous classes have no qualified name. In that case all setup is skipped
        // and the error at the end is thrown.
        if (canonical != null) {
            // The key is built the same way as the default key of the androidx ViewModelProvider:
            // the prefix plus the qualified class name.
            this.viewModel = (ThemeViewModel) viewModelLookup.get(rawType, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonical);
            // Both bus observers use the view lifecycle owner, not the fragment itself.
            ThemeStateBus.listChanged.observe(getViewLifecycleOwner(), new ChangeListener(2, this));
            ThemeStateBus.themeApplied.observe(getViewLifecycleOwner(), new ThemeAppliedObserver(this));

            if (getActivity() != null) {
                Context activity = getActivity();
                String storeTag = KKStoreTabHostActivity.storeTag;
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(activity);
                String packageName = activity.getPackageName();
                // The applied theme package, empty when none is stored, is later marked on the
                // installed and icon-pack pages.
                String themePackage = sharedPreferences.getString("pref_theme_package_name", "");
                ThemeOnlineView themeOnlineView = new ThemeOnlineView(getActivity(), null);
                this.onlineView = themeOnlineView;
                ThemeViewModel themeViewModel = this.viewModel;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // The online page gets the view model even when it is null. Observing is skipped
                // in that case.
                themeOnlineView.viewModel = themeViewModel;

                if (themeViewModel != null && viewLifecycleOwner != null) {
                    themeViewModel.onlineThemes.observe(viewLifecycleOwner, new OnlineThemesObserver(themeOnlineView));
                }

                this.onlineView.recyclerView = (ThemeRecyclerView)
                        this.onlineView.findViewById(R.id.theme_recycler_view);

                ThemeInstalledView themeInstalledView = (ThemeInstalledView) LayoutInflater
                        .from(getActivity()).inflate(R.layout.theme_install_tab_view, null);
                this.installedView = themeInstalledView;

                if (themeInstalledView != null) {
                    themeInstalledView.setViewModelAndLifecycle(this.viewModel, getViewLifecycleOwner());
                }

                // A receiver left by an earlier initViews is unregistered before the icon-pack
                // view is replaced, so it is not leaked.
                if (this.iconPackView != null && this.iconPackView.receiver != null) {
                    this.iconPackView.context.unregisterReceiver(this.iconPackView.receiver);
                }
                this.iconPackView = new IconPackView(getActivity(), null);

                // The applied package is set before onCreate runs on the installed page.
                this.installedView.setApply(themePackage);
                this.installedView.onCreate();

                IconPackView iconPackView = this.iconPackView;
                if (iconPackView != null) {
                    iconPackView.recyclerView = (ThemeRecyclerView)
                            iconPackView.findViewById(R.id.theme_recycler_view);
                    iconPackView.receiver = new ActionReceiver(6, iconPackView);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                    // Package broadcasts carry a package: data URI, so without this scheme the
                    // filter would match none of them.
                    intentFilter.addDataScheme("package");

                    Context iconActivity = iconPackView.context;
                    ReceiverUtils.registerReceiverCompat(iconActivity, iconPackView.receiver, intentFilter, Context.RECEIVER_EXPORTED);
                    // Background work for the icon-pack view starts before its list and adapter
                    // are set up below.
                    BackgroundExecutor.execute(new ActivityUiRunnable(19, iconPackView));

                    // The data list is created once and kept across adapters, so an existing list
                    // survives reinitialisation.
                    if (iconPackView.themeDataList == null) iconPackView.themeDataList = new ArrayList();
                    ThemeAdapter oldAdapter = iconPackView.adapter;
                    // The previous adapter is recycled before a new one takes its place.
                    if (oldAdapter != null) oldAdapter.recycle();

                    iconPackView.adapter = new ThemeAdapter(iconActivity);
                    ThemeAdapter adapter = iconPackView.adapter;
                    adapter.setAdapterType(AdapterType.ICONPACK);
                    iconPackView.recyclerView.setThemeRecyclerAdapter(adapter);

                    adapter.setThemeDataList(iconPackView.themeDataList);
                    adapter.setOnThemeItemClickListener(iconPackView);
                    adapter.setApplyThemePkg(iconPackView.applyThemePkg);

                    // The column count comes from an integer resource, so it can differ per
                    // configuration.
                    int cols = iconActivity.getResources().getInteger(R.integer.theme_grid_columns_default);
                    iconPackView.recyclerView.setSpanCount(cols);
                    iconPackView.recyclerView.setItemSpacing(12);

                    this.iconPackView.setApply(themePackage);
                }
            }

            this.tabLayout = (ThemeTab) contentView.findViewById(R.id.indicator_layout);
            this.viewPager = (ViewPager) contentView.findViewById(R.id.viewpage);

            // Cleared first so that a repeated initViews does not add the same pages twice.
            this.pages.clear();
            if (getActivity() != null && this.onlineView != null) {
                this.pages.add(this.onlineView);
                String storeTag = KKStoreTabHostActivity.storeTag;
                String label0 = getActivity().getResources()
                        .getString(R.string.theme_online_tab_name);
                // Tabs are added at fixed positions 0, 1 and 2, which selectPage also uses to pick
                // what to refresh.
                this.tabLayout.addTab(0, label0, new ClickActionListener(27, this));
            }

            if (getActivity() != null) {
                this.pages.add(this.installedView);
                String storeTag = KKStoreTabHostActivity.storeTag;
                String label1 = getActivity().getResources()
                        .getString(R.string.theme_installed_tab_name);
                this.tabLayout.addTab(1, label1, new ThemeTabClickListener(0, this));
            }

            String storeTag = KKStoreTabHostActivity.storeTag;
            if (getActivity() != null && this.iconPackView != null) {
                this.pages.add(this.iconPackView);
                this.tabLayout.addTab(2, "IconPack", new ViewClickDispatcher(25, this));
            }

            // Pager and tab strip both start on page 0. The page-change listener is attached last,
            // so this initial selection does not call selectPage.
            this.currentPage = 0;
            this.viewPager.setAdapter(new ViewListPagerAdapter(this.pages));
            this.viewPager.setCurrentItem(this.currentPage);
            this.tabLayout.setCurrentTab(this.currentPage);
            this.viewPager.setOnPageChangeListener(this);

            SwitchCompat switchCompat = (SwitchCompat) contentView.findViewById(R.id.test_mode_switch);
            // Test-mode controls appear only for a package name ending in .test. Otherwise the
            // switch is hidden.
            boolean isTestPackage = getContext() != null &&
                    getContext().getPackageName().endsWith(".test");
            if (isTestPackage) {
                Spinner spinner = (Spinner) contentView.findViewById(R.id.spinner);
                spinner.setVisibility(View.VISIBLE);
                Context ctx = getContext();
                String[] themeDirs;
                // Theme directory names come from a JSON preference whose theme array lists them.
                // A missing array gives an empty list.
                try {
                    String themesDirJson = PreferenceManager.getDefaultSharedPreferences(ctx)
                            .getString("test_themes_dir_cfg", "");
                    ArrayList<String> dirList = new ArrayList<>();
                    JSONObject configObj = new JSONObject(themesDirJson);
                    JSONArray themeArray = configObj.optJSONArray("theme");
                    if (themeArray != null) {
                        for (int i = 0; i < themeArray.length(); i++) {
                            dirList.add(themeArray.optString(i));
                        }
                    }
                    themeDirs = dirList.toArray(new String[0]);
                } catch (Exception e) {
                    // Any parsing error falls back to a fixed list of four directory names.
                    themeDirs = new String[]{"Themes", "Themes2",
                            "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes"};
                }
                // The downloaded test config is written to this cache file. A creation error is
                // only printed.
                File tmpFile = new File(ctx.getCacheDir(), "test_theme.json");
                try {
                    tmpFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                HashMap requestMap = Request.requestMap;
                String[] themeDirsFinal = themeDirs;
                // The download callback receives the file, context, directory list and spinner.
                Request.Companion.download(ctx,
                        "https://resources.example/server_resource_update/test/Theme_test_dir_cfg.json",
                        tmpFile,
                        new TestConfigDownloadCallback(this, tmpFile, ctx, themeDirsFinal, spinner));
                // The spinner is filled at once from the current list, not from the download.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx,
                        R.layout.lib_theme_test_spinner_item, themeDirsFinal);
                spinner.setAdapter(adapter);
                String savedTheme = PreferenceManager.getDefaultSharedPreferences(ctx)
                        .getString("theme_test_theme_name", "Themes2");
                // indexOf returns -1 for a saved name that is not in the list, so the selection
                // falls back to 0. With the fallback list and the default Themes2, the index is 1.
                int selIdx = Math.max(Arrays.asList(themeDirsFinal).indexOf(savedTheme), 0);
                spinner.setSelection(selIdx);
                spinner.setOnItemSelectedListener(new TestThemeSelectedListener(this, ctx, themeDirsFinal));
                switchCompat.setVisibility(View.VISIBLE);
                // The switch starts from the static pendingRefresh flag.
                switchCompat.setChecked(pendingRefresh);
                switchCompat.setOnCheckedChangeListener(new TestModeSwitchListener(4, this));
            } else {
                switchCompat.setVisibility(View.GONE);
            }

            // An earlier package receiver is unregistered before a new one is registered, so a
            // repeated initViews keeps a single registration.
            if (getActivity() != null) {
                if (this.packageReceiver != null) {
                    getActivity().unregisterReceiver(this.packageReceiver);
                }
                this.packageReceiver = new BroadcastDispatchReceiver(19, this);
                IntentFilter pkgFilter = new IntentFilter();
                pkgFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                pkgFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                pkgFilter.addDataScheme("package");
                ReceiverUtils.registerReceiverCompat(getActivity(), this.packageReceiver, pkgFilter, Context.RECEIVER_EXPORTED);
            }

            if (getActivity() != null) {
                // Last step: the view model loads the theme config using the stored config
                // version.
                int themeConfigVer = getThemeConfigVersion(getActivity());
                this.viewModel.loadThemeConfig(getActivity(), themeConfigVer);
            }
            return;
        }
        Errors.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Moves pager and tabs only when the page changes and a pager exists. The per-page refresh
     * below runs even for the current page.
     */
    public final void selectPage(int page) {
        if (this.currentPage != page) {
            ViewPager vp = this.viewPager;
            if (vp != null) {
                this.currentPage = page;
                vp.setCurrentItem(page);
                this.tabLayout.setCurrentTab(this.currentPage);
            }
        }
        // Page 0 refreshes every time, page 1 needs no work, and page 2 updates only when its
        // needsRefresh flag is set.
        if (page == 0 && this.onlineView != null) {
            this.onlineView.refresh();
        } else if (page == 1 && this.installedView != null) {
        } else if (page == 2 && this.iconPackView != null) {
            IconPackView iv = this.iconPackView;
            if (iv.needsRefresh) {
                // The flag is cleared before update, so it stays clear even if update throws.
                iv.needsRefresh = false;
                iv.update();
            }
        }
    }
}
