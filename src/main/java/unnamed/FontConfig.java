package unnamed;

import androidx.core.provider.FontRequest;

/** Which downloadable font to ask the font provider for. */
public class FontConfig {
    public final FontRequest request;

    public FontConfig(FontRequest request) {
        this.request = request;
    }
}
