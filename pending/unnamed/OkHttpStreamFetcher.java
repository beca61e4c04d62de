/*
 * Fetches a remote resource as an InputStream for a data-loading pipeline. loadData builds a
 * request from the URL and its headers and enqueues it asynchronously, and this same object
 * receives the outcome through onResponse or onFailure. On success the response body is wrapped in
 * a length-aware stream and handed to the stored callback. A non-success status becomes an
 * HttpStatusException. cleanup closes the stream and body and drops the callback, so it has to run
 * after the caller has finished reading, and cancel aborts whatever call is in flight.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class OkHttpStreamFetcher implements Task3, NetworkCallback {
    /**
     * Volatile so that a cancel on another thread sees the call set by loadData.
     */
    public volatile NetworkCall call;
    public DataCallback callback;
    public final NetworkClient client;
    public final RemoteUrl glideUrl;

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final int getDataSource() {
        return 2;
    }

    @Override
    public final void cleanup() {
        // A close error is ignored here, so the body is still closed and the callback is still
        // cleared.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
        }
        NetworkResponseBody body = this.responseBody;
        if (body != null) body.close();
        this.callback = null;
    }

    @Override
    public final void loadData(LoadPriority priority, DataCallback callbackv) {
        NetworkRequestBuilder builder = new NetworkRequestBuilder();
        builder.url(this.glideUrl.toUrlString());
        for (Map.Entry entry : ((Set<Map.Entry>) this.glideUrl.headers.getHeaders().entrySet())) {
            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        NetworkRequest request = builder.build();
        // The callback is stored before enqueue, so a response that arrives at once finds it set.
        this.callback = callbackv;
        this.call = new NetworkCall(this.client, request);
        this.call.enqueue(this);
    }

    @Override
    public final void cancel() {
        NetworkCall currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public final void onFailure(CallHandle failedCall, IOException exception) {
        Log.isLoggable("OkHttpFetcher", 3);
        this.callback.onLoadFailed(exception);
    }

    @Override
    public final void onResponse(CallHandle handle, NetworkResponse response) {
        this.responseBody = response.body;

        if (response.isSuccessful()) {
            NetworkResponseBody body = this.responseBody;
            ColorFormatter.checkNotNull(body, "Argument must not be null");
            long contentLength = body.contentLength();
            InputStream source = this.responseBody.source().inputStream();
            SizedInputStream sizedStream = new SizedInputStream(source, contentLength);
            this.stream = sizedStream;
            this.callback.onDataReady(sizedStream);
            return;
        }
        this.callback.onLoadFailed(new HttpStatusException(response.code, null));
    }

    public SizedInputStream stream;
    public NetworkResponseBody responseBody;

    public OkHttpStreamFetcher(NetworkClient client, RemoteUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }
}
