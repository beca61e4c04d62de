/*
 * Handles one NTFS extra-field record per call, reading only tag 1 with a size of exactly 24 as
 * three little-endian longs into mtime, atime and ctime, in that order. A repeated tag 1 or any
 * other size logs a warning and leaves the refs as they were, and other tags are ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class NtfsTimestampReader(
    private val mtime: Ref.ObjectRef<Long?>,
    private val reader: LittleEndianReader,
    private val atime: Ref.ObjectRef<Long?>,
    private val ctime: Ref.ObjectRef<Long?>
) : (Int, Long) -> Unit {
    override fun invoke(tag: Int, sz: Long) {
        if (tag == 1) {
            if (mtime.element != null) {
                ZipLog.warn("bad zip: NTFS extra attribute tag 0x0001 repeated")
                return
            } else if (sz != 24L) {
                ZipLog.warn("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                return
            } else {
                mtime.element = reader.readLongLe()
                atime.element = reader.readLongLe()
                ctime.element = reader.readLongLe()
            }
        }
    }
}
