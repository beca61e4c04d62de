/*
 * Builds a gallery picker screen in code, then loads the device's pictures on a background thread
 * and hands the results back to the main thread. The loader fills a private path-to-picture map
 * and the folder list. Each folder keeps only picture paths, so selectFolder looks them up in that
 * map to fill the grid adapter. Tapping the title and pressing back both go through
 * toggleFolderList, which flips folderListShown and the folder list's visibility together. The
 * loader's result is dropped if the screen is already finishing.
 */
package com.gallery.imageselector;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.FolderSelectionCallback;
import unnamed.ImageFolder;
import unnamed.ImageGridAdapter;
import unnamed.MultiTaskRunnable4;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Picks up to {@link #maxCount} pictures (extra "max_count", default 1; extra "edit_enabled" lets
 * the user crop a picked one) from the device's gallery, grouped by folder. Loading the pictures
 * fills {@link #folders} and selects the first folder (MultiTaskRunnable4 kind 17).
 */
public class ImageSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_EDIT_ENABLED = "edit_enabled";

    /** The device's picture folders, filled once loading ends. */
    public ArrayList<ImageFolder> folders;
    /** The pictures the user picked so far, and parallel to it their crops. */
    public ArrayList<Image> selectedImages = new ArrayList<>();
    public ArrayList<Object> cropItems = new ArrayList<>();
    public int maxCount;
    public boolean editEnabled;
    public boolean folderListShown;
    /** The last picked picture, how many are picked, and its decoded preview. */
    public Image selectedImage;
    public int selectedCount;
    public Bitmap previewBitmap;
    public boolean overlayVisible;

    public RecyclerView folderRecycler;
    public RecyclerView imageGrid;
    public ImageGridAdapter adapter;
    public TextView titleText;
    public TextView selectCountText;
    public TextView overlayLabel;
    public ImageView previewImage;
    public View previewPanel;
    public View bottomBar;

    /** Every loaded picture, by path. */
    private final LinkedHashMap<String, Image> pictures = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 1, and zero or negative values are raised to 1, so the adapter
        // always gets a limit of at least one; e.g. max_count -3 becomes 1, while 9 stays 9.
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        editEnabled = getIntent().getBooleanExtra(EXTRA_EDIT_ENABLED, false);

        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        titleText = new TextView(this);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(24, 24, 24, 24);
        // Opens or closes the folder list; toggleFolderList does nothing until folders have loaded
        // and at least one exists.
        titleText.setOnClickListener(v -> toggleFolderList());
        column.addView(titleText, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        imageGrid = new RecyclerView(this);
        imageGrid.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageGridAdapter(this, maxCount);
        imageGrid.setAdapter(adapter);
        // Height 0 with weight 1 gives the grid all the space the title and bottom bar leave in
        // the column.
        column.addView(imageGrid, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        selectCountText = new TextView(this);
        selectCountText.setPadding(24, 12, 24, 12);
        bar.addView(selectCountText);
        bottomBar = bar;
        bottomBar.setVisibility(View.GONE);
        column.addView(bar, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        // The time label over the grid while it scrolls; DispatchRunnable kind 15 fades it out.
        overlayLabel = new TextView(this);
        // Alpha 0 keeps the label invisible while it stays laid out over the grid.
        overlayLabel.setAlpha(0f);
        root.addView(overlayLabel, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        FrameLayout panel = new FrameLayout(this);
        panel.setBackgroundColor(Color.BLACK);
        previewImage = new ImageView(this);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        panel.addView(previewImage, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Tapping the full-screen preview hides it again; added after the column, it covers the
        // grid while shown.
        panel.setOnClickListener(v -> v.setVisibility(View.GONE));
        previewPanel = panel;
        previewPanel.setVisibility(View.GONE);
        root.addView(panel, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        folderRecycler = new RecyclerView(this);
        folderRecycler.setBackgroundColor(Color.WHITE);
        folderRecycler.setVisibility(View.GONE);
        // Added last to the frame, so the folder list draws above the grid and the preview,
        // anchored to the bottom edge.
        root.addView(folderRecycler, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(root);
        // Querying the media store can be slow, so it runs off the main thread; the results come
        // back through runOnUiThread.
        new Thread(this::loadPictures, "ImageSelectorLoad").start();
    }

    /** Reads the device's pictures and groups them by their folder, then shows the first folder. */
    private void loadPictures() {
        // Both maps belong to the loader thread and keep insertion order; because the query sorts
        // newest first, folders come out in the order of their newest picture.
        LinkedHashMap<String, ImageFolder> byPath = new LinkedHashMap<>();
        LinkedHashMap<String, Image> found = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop and leaves both maps empty, so the picker shows no
            // folders.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows without a file path are skipped, since the path is the key in both maps.
                if (path == null) continue;
                // The content uri is the images collection uri with the row id appended, e.g. id
                // 42 adds /42.
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(cursor.getLong(0)));
                // A later row with the same path replaces the earlier picture here, while its
                // folder list gets that path a second time.
                found.put(path, new Image(path, uri, cursor.getLong(2), cursor.getString(3), cursor.getLong(4)));
                File parent = new File(path).getParentFile();
                // A path with no parent goes into a folder keyed and named "/"; otherwise the key
                // is the parent's absolute path and the name its last part, e.g.
                // /sdcard/DCIM/Camera/a.jpg goes to key /sdcard/DCIM/Camera, named Camera.
                String folderPath = parent == null ? "/" : parent.getAbsolutePath();
                ImageFolder folder = byPath.get(folderPath);
                if (folder == null) {
                    folder = new ImageFolder(parent == null ? folderPath : parent.getName(), folderPath);
                    byPath.put(folderPath, folder);
                }
                folder.images.add(path);
            }
        } catch (RuntimeException ignored) {
            // No permission or no media provider: the picker stays empty.
        }
        // The fields the grid reads are changed only on the main thread.
        runOnUiThread(() -> {
            if (isFinishing()) return;
            // Clearing first makes the new results replace any old pictures instead of merging
            // with them.
            pictures.clear();
            pictures.putAll(found);
            folders = new ArrayList<>(byPath.values());
            new MultiTaskRunnable4(17, new FolderSelectionCallback(this)).run();
        });
    }

    /** Shows the pictures of the given folder in the grid and closes the folder list. */
    public void selectFolder(ImageFolder folder) {
        adapter.images.clear();
        // Paths missing from the map are skipped, so the grid shows only pictures the loader kept.
        for (String path : folder.images) {
            Image image = pictures.get(path);
            if (image != null) adapter.images.add(image);
        }
        // The whole list changed, so the adapter rebinds every item.
        adapter.notifyDataSetChanged();
        titleText.setText(folder.name);
        // Choosing a folder always closes the list, keeping the flag and the list's visibility in
        // step.
        folderListShown = false;
        folderRecycler.setVisibility(View.GONE);
    }

    /** Opens or closes the folder list under the title. */
    private void toggleFolderList() {
        // Before loading ends, or with an empty gallery, the title tap does nothing.
        if (folders == null || folders.isEmpty()) return;
        folderListShown = !folderListShown;
        folderRecycler.setVisibility(folderListShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder list and leaves the screen only when the list is
        // already closed.
        if (folderListShown) {
            toggleFolderList();
            return;
        }
        super.onBackPressed();
    }
}
