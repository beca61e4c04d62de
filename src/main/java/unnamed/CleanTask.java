package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import java.util.List;

/**
 * Cleans memory for the clean board: kills the background processes of other apps and gives the
 * memory freed, in MB.
 */
public class CleanTask extends AsyncTask<Integer, Void, Long> {
    private final CleanBoardView board;

    public CleanTask(CleanBoardView board) {
        this.board = board;
    }

    @Override
    protected void onPreExecute() {
        CleanBoardView.isCleaning = true;
    }

    @Override
    protected Long doInBackground(Integer... params) {
        Context context = board.getContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo before = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(before);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE && process.pkgList != null) {
                    for (String packageName : process.pkgList) {
                        if (!packageName.equals(context.getPackageName())) {
                            manager.killBackgroundProcesses(packageName);
                        }
                    }
                }
            }
        }
        ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(after);
        return Math.max(0L, (after.availMem - before.availMem) / (1024L * 1024L));
    }

    @Override
    protected void onPostExecute(Long freedMb) {
        CleanBoardView.isCleaning = false;
    }
}
