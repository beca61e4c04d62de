/*
 * Each of three rows on this page opens its own activity: the saved-widget list, the permission
 * screen or the prime screen. The fragment keeps no state of its own; each tap builds a new
 * explicit intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.collection.dalnorio.MyWidgetActivity;
import com.collection.dalnorio.PermissionActivity;
import com.collection.dalnorio.billing.PrimeProActivity;
import com.mi.launcher.cool.R;

/**
 * The "mine" page of the widget collection: the user's saved widgets, the permissions the
 * widgets need, and prime.
 */
public final class TabHelper extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_mine, container, false);
        // getActivity() is read when the row is tapped, so the intent starts from whichever
        // activity hosts the fragment at that moment.
        view.findViewById(R.id.mine_widgets).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyWidgetActivity.class)));
        view.findViewById(R.id.mine_permission).setOnClickListener(v -> startActivity(new Intent(getActivity(), PermissionActivity.class)));
        view.findViewById(R.id.mine_prime).setOnClickListener(v -> startActivity(new Intent(getActivity(), PrimeProActivity.class)));
        return view;
    }
}
