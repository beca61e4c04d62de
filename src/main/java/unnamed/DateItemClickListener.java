package unnamed;

import android.view.View;

import com.collection.dalnorio.CollectionActivity;

/**
 * A date format of the collection (kind 1) becomes the one used: it is saved as
 * "collection_date_format" and the date above the pages is written again with it.
 */
public final class DateItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 adapter;
    public final int position;
    public final int kind;

    public DateItemClickListener(MultiTypeAdapter2 adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        CollectionActivity activity = (CollectionActivity) adapter.data;
        String pattern = DateFormatList.formats.get(position);
        activity.getSharedPreferences("collection", android.content.Context.MODE_PRIVATE).edit()
                .putString("collection_date_format", pattern).apply();
        int page = activity.viewPager.getCurrentItem();
        if (page >= 0 && page < CollectionData.dates.size()) {
            try {
                java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(CollectionData.dates.get(page));
                activity.dateSelector.setText(new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date));
            } catch (java.text.ParseException ignored) {
            }
        }
    }
}
