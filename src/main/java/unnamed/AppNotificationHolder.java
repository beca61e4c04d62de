package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** A row of the app notification list: the app's icon and name and its on/off switch. */
public final class AppNotificationHolder extends RecyclerView.ViewHolder {
    public SwitchMaterial checkBox;
    public ImageView icon;
    public TextView appName;

    public AppNotificationHolder(View itemView) {
        super(itemView);
    }
}
