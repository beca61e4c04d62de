/*
 * Live effect item labelled by the cube photo string under the key "cube_photo", holding a photo
 * list, loaded and playing flags, and a scale that starts at 1.0.
 */
package unnamed;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

public final class CubePhotoEffect extends LiveEffectItem {
    public final ArrayList photoList;
    public boolean isLoaded;
    public boolean isPlaying;
    public float scale;

    public CubePhotoEffect(int i) {
        super(i, R.string.live_effect_cube_photo, "cube_photo");
        this.photoList = new ArrayList();
        this.scale = 1.0f;
    }
}
