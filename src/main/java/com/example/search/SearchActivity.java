package com.example.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.AppInfo;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ClickDispatcher2;
import unnamed.HotWordConfig;
import unnamed.SearchResultAdapter;
import unnamed.SearchResultItem;
import unnamed.TopSitesAdapter;

/**
 * The search screen: a search box, the installed apps whose names hold the box's text, the hot
 * words and the top sites (each shown only when there are some). Tapping an app opens it, tapping
 * a hot word searches it on the web; the box's text is searched on Enter.
 */
public class SearchActivity extends AppCompatActivity {
    /** The views the search screen's tasks show and hide. */
    public static final class Binding {
        public final EditText searchBox;
        public final LinearLayout hotWordContainer;
        public final LinearLayout hotWordList;
        public final View topSitesContainer;
        public final RecyclerView topSitesList;
        /** Empties the box; shown while the box holds text. */
        public final View clearButton;
        /** The installed apps found for the box's text. */
        public final RecyclerView resultList;

        Binding(SearchActivity activity) {
            searchBox = activity.findViewById(R.id.search_box);
            hotWordContainer = activity.findViewById(R.id.hot_word_container);
            hotWordList = activity.findViewById(R.id.hot_word_list);
            topSitesContainer = activity.findViewById(R.id.top_sites_container);
            topSitesList = activity.findViewById(R.id.top_sites_list);
            clearButton = activity.findViewById(R.id.clear_button);
            resultList = activity.findViewById(R.id.search_result_list);
        }
    }

    public Binding binding;
    public Bundle extras;
    public HotWordConfig hotWordConfig;
    public Object topSitesConfig;
    public ArrayList hotWords = new ArrayList();
    public ArrayList topSites = new ArrayList();
    public final TopSitesAdapter topSitesAdapter = new TopSitesAdapter();
    public final SearchResultAdapter resultAdapter = new SearchResultAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = new Binding(this);
        extras = getIntent().getExtras();
        binding.topSitesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.topSitesList.setAdapter(topSitesAdapter);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(resultAdapter);
        binding.hotWordContainer.setVisibility(View.GONE);
        binding.topSitesContainer.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(new ClickDispatcher2(15, this));
        binding.searchBox.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.hotWordContainer.setVisibility(s.length() == 0 && !hotWords.isEmpty() ? View.VISIBLE : View.GONE);
                binding.clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                showApps(s.toString());
            }
        });
    }

    /**
     * Lists the installed apps (the launcher's list of all apps) whose names hold the text,
     * ignoring case, in the list's order; an empty text lists none.
     */
    public void showApps(String text) {
        resultAdapter.items.clear();
        String query = text.trim().toLowerCase(Locale.getDefault());
        if (!query.isEmpty()) {
            LauncherModel model = LauncherAppState.getInstance(this).getModel();
            ArrayList<AppInfo> apps;
            synchronized (model.mBgAllAppsList) {
                apps = new ArrayList<>(model.mBgAllAppsList.data);
            }
            for (AppInfo app : apps) {
                if (app.title != null && app.title.toString().toLowerCase(Locale.getDefault()).contains(query)) {
                    resultAdapter.items.add(new SearchResultItem(app.title, app.intent));
                }
            }
        }
        resultAdapter.notifyDataSetChanged();
    }

    /** Opens a web search for the text; an empty text does nothing. */
    public void search(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra("query", text.trim());
        try {
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** Shows each hot word as a tappable word. */
    public void showHotWords() {
        binding.hotWordList.removeAllViews();
        for (Object word : hotWords) {
            TextView view = new TextView(this);
            view.setText(String.valueOf(word));
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> search(String.valueOf(word)));
            binding.hotWordList.addView(view);
        }
        binding.hotWordContainer.setVisibility(hotWords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** While the hot words are fetched their row shows a loading line. */
    public void showHotWordsLoading() {
        binding.hotWordList.removeAllViews();
        TextView loading = new TextView(this);
        loading.setText(R.string.collection_loading);
        binding.hotWordList.addView(loading);
        binding.hotWordContainer.setVisibility(View.VISIBLE);
    }

    public void showTopSites() {
        topSitesAdapter.items = topSites;
        topSitesAdapter.notifyDataSetChanged();
        binding.topSitesContainer.setVisibility(topSites.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
