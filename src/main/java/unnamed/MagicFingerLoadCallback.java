package unnamed;

import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Hands the downloaded magic finger list to its adapter, on the thread that owns its views.
 * Without one the list still shows "none" and the built-in effects.
 */
public final class MagicFingerLoadCallback implements Request.Callback<MagicFingerItem> {
    private final MagicFingerAdapter adapter;

    public MagicFingerLoadCallback(MagicFingerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(ArrayList<NodeBean<MagicFingerItem>> list) {
        adapter.container.post(() -> MagicFingerAdapter.onDataLoaded(adapter, list));
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<MagicFingerItem>> list) {
        adapter.container.post(() -> MagicFingerAdapter.onDataLoaded(adapter, list));
    }

    @Override
    public void onUpgrade(String str) {
    }

    @Override
    public void onFail(Throwable e) {
        adapter.container.post(() -> MagicFingerAdapter.onDataLoaded(adapter, new ArrayList()));
    }
}
