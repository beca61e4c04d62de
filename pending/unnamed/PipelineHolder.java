/*
 * Keeps the fixed settings for building a pipeline and caches the last built one along with the
 * key it was built for. Callers pass a key to refresh, which reuses the cached pipeline or
 * replaces it.
 */
package unnamed;

import java.util.List;

public final class PipelineHolder {
   public final AnnotatedText engine;
   public final int limit;
   public final int concurrency;
   public final boolean enabled;
   public final int priority;
   public final PipelineOptions options;
   public final PipelineListener listener;
   public final List items;
   public final RequestConfig request;
   public AdProviderManager cachedPipeline;
   public PipelineKey lastKey;

   public PipelineHolder(AnnotatedText engine, RequestConfig request, boolean enabled, PipelineOptions options, PipelineListener listener, List items) {
      this.engine = engine;
      this.request = request;
      // Fixed values: no practical limit, one at a time, priority 1.
      this.limit = Integer.MAX_VALUE;
      this.concurrency = 1;
      this.enabled = enabled;
      this.priority = 1;
      this.options = options;
      this.listener = listener;
      this.items = items;
   }

   // Rebuilds the pipeline when there is none, the key changed or the current one is stale
   public final void refresh(PipelineKey key) {
      AdProviderManager pipeline = this.cachedPipeline;
      // The key check compares references, so an equal but distinct key object still forces a
      // rebuild.
      if (pipeline == null || key != this.lastKey || pipeline.isStale()) {
         this.lastKey = key;
         pipeline = new AdProviderManager(this.engine, RequestUtils.withKey(this.request, key), this.items, this.options, this.listener);
      }

      // Assigned on both paths, so the cache always holds the pipeline that matches the latest
      // key.
      this.cachedPipeline = pipeline;
   }
}
