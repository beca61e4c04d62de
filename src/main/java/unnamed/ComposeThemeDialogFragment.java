/*
 * Builds a two-column grid of widget themes and starts loading the theme list for category from
 * baseUrl, with a progress view shown meanwhile. widgetView, widgetId, baseUrl and category must
 * be set before the dialog is created. Each cell shows a preview bitmap and is ticked when it
 * matches the widget's current type. A tap saves that theme for widgetId, applies it to widgetView
 * and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding;
import com.mi.launcher.widget.WidgetBgRequestCallback;
import com.mi.launcher.widget.WidgetBgBean;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.ArrayList;

/**
 * The theme list of a compose widget: the themes of category loaded from the resource server
 * (baseUrl + category), each shown by its preview, the widget's current one ticked. A tap keeps
 * the theme (its name, the widget type) for widgetId, shows it on widgetView and closes the list.
 */
public final class ComposeThemeDialogFragment extends DialogFragment {
    public ComposeWidgetView widgetView;
    public int widgetId;
    public String baseUrl;
    public String category;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        View content = LayoutInflater.from(context).inflate(R.layout.simple_recyclerview, null, false);
        RecyclerView rv = content.findViewById(R.id.rv);
        View progress = content.findViewById(R.id.progress);
        // The progress view is shown before the request starts. It and the grid are then handed to
        // the request callback.
        progress.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        // The same list instance backs the adapter and goes to the request callback, so the grid
        // shows whatever that list holds.
        ArrayList<WidgetBgBean> list = new ArrayList<>();
        rv.setAdapter(new ThemeAdapter(list));
        Request.Companion.loadList(context, baseUrl, category, category,
                new WidgetBgRequestCallback(progress, rv, rv, list),
                TypeToken.get(WidgetBgBean.class).getType());
        return new AlertDialog.Builder(context).setTitle("Widget themes").setView(content).create();
    }

    final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
        final ArrayList<WidgetBgBean> list;

        ThemeAdapter(ArrayList<WidgetBgBean> list) {
            this.list = list;
        }

        final class Holder extends RecyclerView.ViewHolder {
            final WidgetThemesItemLayoutBinding binding;

            Holder(WidgetThemesItemLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext())));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Context context = holder.itemView.getContext();
            WidgetBgBean bean = list.get(position);
            holder.binding.iv.setImageBitmap(Request.Companion.loadPreview(context, bean.getPreview_name(), bean.getPreviewUrl()));
            // Only a theme whose name equals widgetView's current type shows the tick. Every other
            // cell sets it to GONE, which matters because holders are reused between positions.
            holder.binding.selected.setVisibility(bean.getName().equals(widgetView.widgetType) ? View.VISIBLE : View.GONE);
            holder.binding.iv.setOnClickListener(v -> {
                // The theme is saved for widgetId before the live view switches type and the
                // dialog closes.
                WidgetThemeUtils.setWidgetTheme(context, widgetId, bean.getName());
                widgetView.updateType(bean.getName());
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // The count is read from the shared list at each call.
            return list.size();
        }
    }
}
