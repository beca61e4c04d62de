package unnamed;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.example.feedback_client.GetFeedBackService;

/**
 * Fetches the replies for the service's request from the feedback server, keeps the answer in
 * feedbackData and tells the handler (message 2) to broadcast it; the service then stops.
 */
public class FeedbackRunnable implements Runnable {
    public final ActivityMessageHandler handler;

    public FeedbackRunnable(ActivityMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        GetFeedBackService service = (GetFeedBackService) handler.target;
        String base = PreferenceManager.getDefaultSharedPreferences(service)
                .getString(GetFeedBackService.PREF_SERVER_URL, "");
        String answer = null;
        if (!TextUtils.isEmpty(base)) {
            String url = Uri.parse(base).buildUpon().appendPath("replies")
                    .appendQueryParameter("q", service.feedbackData).build().toString();
            answer = HttpClient.request(url, null);
        }
        service.feedbackData = answer;
        if (!TextUtils.isEmpty(answer)) {
            handler.sendEmptyMessage(2);
        }
        service.stopSelf();
    }
}
