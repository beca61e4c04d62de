package unnamed;

import com.example.feedback_client.MainActivity;

public final class ChatExportTask implements Runnable {
   public final MainActivity activity;

   public ChatExportTask(MainActivity activity) {
      this.activity = activity;
   }

   // Writes the collected chat to CHATDATA.txt, then drops the buffer
   @Override
   public final synchronized void run() {
      MainActivity mainActivity = this.activity;
      // A log already exported (by an earlier run) is null, and nothing is written again.
      if(mainActivity.chatLog != null) {
         RefreshUtils.saveToFile(this.activity.chatLog.toString(), RefreshUtils.getDirectory(this.activity, MainActivity.STORAGE_FOLDER), "CHATDATA.txt");
         // Releasing the buffer lets the text be collected; synchronized keeps runs on this task
         // from overlapping.
         mainActivity.chatLog = null;
      }
   }
}
