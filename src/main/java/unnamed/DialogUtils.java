package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Dialogs of the icon editors; the size dialog sets how large the icon mask is (50 to 100%). */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Told the size picked in the size dialog, in percent. */
    public interface SizeListener {
        void onSizeChanged(int percent);
    }

    /** The smallest size the dialog offers, in percent. */
    public static final int MIN_SIZE = 50;

    /**
     * Shows the size dialog; kind names the picker it serves (the tag it is shown under), and
     * listener hears the size when it is a SizeListener.
     */
    public static void showSizeDialog(FragmentManager fragmentManager, int kind, Object listener) {
        SizeDialog dialog = new SizeDialog();
        dialog.listener = listener instanceof SizeListener ? (SizeListener) listener : null;
        dialog.show(fragmentManager, "SizeDialog" + kind);
    }

    /** A seek bar from MIN_SIZE to 100 percent, starting at 100. */
    public static class SizeDialog extends DialogFragment {
        SizeListener listener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            SeekBar seekBar = new SeekBar(requireContext());
            seekBar.setMax(100 - MIN_SIZE);
            seekBar.setProgress(100 - MIN_SIZE);
            return new AlertDialog.Builder(requireContext())
                    .setView(seekBar)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (listener != null) {
                            listener.onSizeChanged(MIN_SIZE + seekBar.getProgress());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
