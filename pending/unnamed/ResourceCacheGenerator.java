/*
 * Finds a disk-cached file for one of several source keys and starts loading it. startNext walks
 * the keys in order, looks each up under a key built with the helper's signature, and on a hit
 * tries that file's model loaders one by one. The first loader whose fetcher data class has a load
 * path starts fetching with this object as its callback. The fetch results are then forwarded to
 * the generator callback under the key that produced the file.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class ResourceCacheGenerator implements FetchGenerator, FetchCallback {
    public DataKey currentKey;
    public List modelLoaders;
    public int modelLoaderIndex;
    public volatile LoadData loadData;
    public File cacheFile;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceIdIndex = -1;
    public final List sourceKeys;
    public final LoadHelper helper;
    public final GeneratorCallback callback;

    public ResourceCacheGenerator(List sourceKeys, LoadHelper helper, GeneratorCallback callback) {
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        while (true) {
            List loaders = this.modelLoaders;
            boolean found = false;
            // Loaders remain for the current cache file. If none of them yields a usable fetcher,
            // false is returned without moving on, and the next call sees the list exhausted and
            // advances to the next key.
            if (loaders != null && modelLoaderIndex < loaders.size()) {
                loadData = null;
                while (!found && modelLoaderIndex < this.modelLoaders.size()) {
                    ModelLoaderFactory factory = (ModelLoaderFactory) this.modelLoaders.get(modelLoaderIndex++);
                    File cacheFile = this.cacheFile;
                    LoadHelper helper = this.helper;
                    loadData = factory.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
                    if (loadData != null && this.helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                        loadData.fetcher.load(this.helper.priority, this);
                        found = true;
                    }
                }
                return found;
            }
            // Once every key has been tried, further calls keep returning false.
            if (++sourceIdIndex >= sourceKeys.size()) {
                return false;
            }
            // Look up the next source key in the disk cache.
            DataKey key = (DataKey) sourceKeys.get(sourceIdIndex);
            LoadHelper helper;
            SourceCacheKey request = new SourceCacheKey(key, (helper = this.helper).signature);
            File file = helper.diskCacheProvider.getDiskCache().get(request);
            this.cacheFile = file;
            // On a miss, cacheFile becomes null and the exhausted loader list is left alone, so
            // the loop goes straight on to the next key.
            if (file != null) {
                currentKey = key;
                this.modelLoaders = this.helper.appContext.registry.getModelLoaders(file);
                modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        // Copies the volatile field once so the null check and the cancel act on the same load.
        LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        callback.onFetchFailed(this.currentKey, exception, loadData.fetcher, 3);
    }

    @Override
    public final void onDataReady(Object data) {
        callback.onFetchReady(currentKey, data, loadData.fetcher, 3, currentKey);
    }
}
