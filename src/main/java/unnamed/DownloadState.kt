package unnamed

/** Where a theme download stands; observers show progress, the finished theme or the failure. */
sealed class DownloadState

/** The download began; downloaded of total bytes (total 0 when unknown). */
data class DownloadStarted(val downloaded: Int, val total: Int) : DownloadState()

/** More bytes arrived. */
data class DownloadProgress(val downloaded: Int, val total: Int) : DownloadState()

/** The theme is downloaded and unpacked. */
object DownloadCompleted : DownloadState()

/** The download failed; message says why. */
data class DownloadFailed(val message: String) : DownloadState()
