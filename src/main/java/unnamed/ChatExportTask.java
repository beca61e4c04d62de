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
      // activity.chatLog must be non-null here, because it is read before the null check below.
      RefreshUtils.saveToFile(this.activity.chatLog.toString(), RefreshUtils.getDirectory(this.activity, MainActivity.STORAGE_FOLDER), "CHATDATA.txt");
      MainActivity mainActivity = this.activity;
      if(mainActivity.chatLog != null) {
         // Releasing the buffer lets the text be collected; synchronized keeps runs on this task
         // from overlapping.
         mainActivity.chatLog = null;
      }
   }
}
