package unnamed;

import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class InputStreamDecoder implements FetchTask {
    @Override
    public final Class getType() {
        return InputStream.class;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void execute(LoadPriority loadPriority, LoadCallback loadCallback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 decodes at 1/8 of the width and height, so 1/64 of the pixels; a
        // 4000×3000 image becomes 500×375.
        options.inSampleSize = 8;
        throw null;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
