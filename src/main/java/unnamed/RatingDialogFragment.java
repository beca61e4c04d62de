package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mi.launcher.cool.R;

/**
 * Asks for a rating with the given layout. "Rate" opens the app's store page and records
 * "hasGotoRate", so the dialog is not shown again; "Later" only closes it.
 */
public final class RatingDialogFragment extends DialogFragment {
    public int layoutRes;

    /** For the system, which recreates the dialog (rotation, process restore) with its arguments. */
    public RatingDialogFragment() {
    }

    public RatingDialogFragment(int layoutRes) {
        this.layoutRes = layoutRes;
        Bundle arguments = new Bundle();
        arguments.putInt("layoutRes", layoutRes);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutRes = requireArguments().getInt("layoutRes");
        View view = inflater.inflate(layoutRes, container, false);
        view.findViewById(R.id.rate_later).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.rate_now).setOnClickListener(v -> {
            PrefsHelper.getPrefs(requireContext()).edit().putBoolean("hasGotoRate", true).apply();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception ignored) {
            }
            dismissAllowingStateLoss();
        });
        return view;
    }
}
