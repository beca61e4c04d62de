package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits: its uri, description, link and the platform info, with the read permission to ask for.
 */
public interface InputContentHost {
    ClipDescription getDescription();
    
    Uri getContentUri();
    
    Uri getLinkUri();
    
    Object getInputContentInfo();
    
    void requestPermission();
}
