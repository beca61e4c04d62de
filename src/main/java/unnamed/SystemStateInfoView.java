/*
 * Sidebar card showing storage, memory and battery figures. The constructor inflates the layout,
 * binds its text views, gives the four containers one rounded background and computes the storage
 * and RAM text once. Attaching to a window registers a battery-changed receiver. Detaching
 * unregisters it and removes the pending refresh task from the main-thread handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.graphics.BezierRoundCornerDrawable;

import java.text.DecimalFormat;

public final class SystemStateInfoView extends ConstraintLayout {
    public final TextView batteryAvailText;
    public boolean receiverRegistered;
    public final Handler handler;
    public final TextView networkSpeedText;
    public final TextView storageAvailText;
    public final View storageContainer;
    public long lastRefreshTime;
    public long refreshInterval;
    public final TextView ramTotalText;
    public final TextView storageTotalText;
    public final DecimalFormat sizeFormat;
    /**
     * Runnable posted on handler; onDetachedFromWindow removes it so it cannot run after detach.
     */
    public final MultiTaskRunnable4 refreshTask;
    public final TextView batteryText;
    public long storageAvailBytes;
    public final TextView ramAvailText;
    public final View ramContainer;
    public final View batteryContainer;
    public final View networkContainer;
    public BroadcastDispatchReceiver batteryReceiver;

    public static final int DEFAULT_STATE;

    static {

        DEFAULT_STATE = 0;
    }

    public SystemStateInfoView(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.lastRefreshTime = 0L;
        this.sizeFormat = new DecimalFormat("0.00");
        // Bound to the main looper so posted work touches views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = new MultiTaskRunnable4(26, this);

        // Inflated with attachToRoot false and then added explicitly, so the inflated tree becomes
        // one child of this layout.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.sidebar_system_state_info_layout, this, false);
        this.addView(view);
        this.storageContainer = view.findViewById(R.id.storage_container);
        this.ramContainer = view.findViewById(R.id.ram_container);
        this.batteryContainer = view.findViewById(R.id.battery_container);
        this.networkContainer = view.findViewById(R.id.network_container);
        this.batteryText = ((TextView)view.findViewById(R.id.battery));
        this.ramTotalText = ((TextView)view.findViewById(R.id.ram_total));
        this.ramAvailText = ((TextView)view.findViewById(R.id.ram_avail));
        this.storageAvailText = ((TextView)view.findViewById(R.id.storage_avail));
        this.storageTotalText = ((TextView)view.findViewById(R.id.storage_total));
        this.networkSpeedText = ((TextView)view.findViewById(R.id.network_speed_avail));
        this.batteryAvailText = ((TextView)view.findViewById(R.id.battery_avail));
        // One drawable instance serves as the background for all four containers.
        BezierRoundCornerDrawable drawable = new BezierRoundCornerDrawable();
        drawable.setColor();
        drawable.setRadius(this.getResources().getDimension(R.dimen.sidebar_round_shape));
        boolean is_ATLEAST_S = Utilities.ATLEAST_S;
        this.storageContainer.setBackground(drawable);
        this.ramContainer.setBackground(drawable);
        this.batteryContainer.setBackground(drawable);
        this.networkContainer.setBackground(drawable);
        // Clicks go through dispatcher objects that carry this view and a selector code.
        this.batteryContainer.setOnClickListener(new ClickDispatcher3(28, this));
        this.storageContainer.setOnClickListener(new ViewClickDispatcher(22, this));
        String str = Environment.getExternalStorageDirectory().getPath();

        // Runs StatFs on the external storage path; if that or the formatting throws, both storage
        // texts get fallback text instead.
        try {
            StatFs statFs = new StatFs(str);
            long availableBlocks = statFs.getAvailableBlocksLong();
            long blockCount = statFs.getBlockCountLong();
            long blockSize = statFs.getBlockSizeLong();
            // Free bytes are available blocks times block size. For example, 3,000,000 blocks of
            // 4096 bytes give 12,288,000,000 bytes, shown as 12.3 GB.
            this.storageAvailBytes = availableBlocks * blockSize;
            str = "%.0f GB";
            // Sizes use decimal gigabytes, dividing by 1000 three times; the total rounds to whole
            // GB and the free figure to one decimal.
            String totalSize = String.format(str, (blockCount * blockSize) / 1000f / 1000f / 1000f);
            str = "%.1f GB";
            String availText = String.format(str, this.storageAvailBytes / 1000f / 1000f / 1000f);
            this.storageAvailText.setText(this.getContext().getResources().getString(R.string.storage_free, new String[]{availText}));
            this.getContext().getResources().getString(R.string.storage_total, new String[]{totalSize});
            this.storageTotalText.setText(this.getContext().getResources().getString(R.string.storage_total, new String[]{totalSize}));
        }
        catch(Exception unused_ex) {
            this.storageAvailText.setText(this.getContext().getResources().getString(R.string.storage_free, new String[]{"NuN"}));
            this.storageTotalText.setText(this.getContext().getResources().getString(R.string.storage_total, new String[]{"NuN"}));
        }

        // Used memory is total minus available: 8,000,000,000 total and 3,200,000,000 available
        // give 4.8GB used next to an 8.0GB total.
        long availMemory = StreamUtils.getAvailableMemory(this.getContext());
        long totalMemory = StreamUtils.getTotalMemory();
        str = "%.1fGB";
        String totalText = String.format(str, totalMemory / 1000f / 1000f / 1000f);
        str = "%.1fGB";
        String usedText = String.format(str, (totalMemory - availMemory) / 1000f / 1000f / 1000f);
        this.ramAvailText.setText(this.getContext().getResources().getString(R.string.ram_used, new String[]{usedText}));
        // The total is set as plain text, while the used figure goes through the ram_used string
        // resource.
        this.ramTotalText.setText(totalText);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // A new receiver is made on every attach and registered as not exported; any failure
            // is swallowed, leaving the view without battery updates.
            this.batteryReceiver = new BroadcastDispatchReceiver(16, this);
            ReceiverUtils.registerReceiverCompat(this.getContext(), this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        }
        catch(Exception unused_ex) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            // unregisterReceiver runs first; if it throws, the catch also skips the flag reset and
            // callback removal after it, and super.onDetachedFromWindow still runs last.
            this.getContext().unregisterReceiver(this.batteryReceiver);
            this.receiverRegistered = false;
            this.handler.removeCallbacks(this.refreshTask);
        }
        catch(Exception unused_ex) {
        }

        super.onDetachedFromWindow();
    }
}
