/*
 * Runs one of six actions chosen by opcode when invoked with no arguments, casting target and
 * argument to the types that branch needs. A mismatched cast throws ClassCastException. Opcodes 0,
 * 1 and 3 forward to event, selection and handle-state objects. Opcode 2 walks a hash set's slot
 * metadata and passes each occupied key to a collector. Opcode 4 computes a snapped handle
 * position. Every other opcode hands a request to a wallpaper host. Results are Unit, true or a
 * PointValue depending on the branch.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class ActionLambda(
    val opcode: Int,
    val target: Any?,
    val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                (target as EventDispatcher).dispatch(argument as DispatchEvent)
                return Unit
            }
            1 -> {
                (target as TextFieldState).onSelectionChange.invoke(
                    SelectionChange((argument as SelectionRange).end)
                )
                // Only this branch returns true instead of Unit, after reporting the selection
                // range's end as the change.
                return true
            }
            2 -> {
                val set: ObjectSet = target as MutableObjectSet
                val consumer = argument as ElementConsumer
                val keys = set.keys
                val metadata = set.metadata
                // The last metadata index scanned is size - 2, so an array of size 1 or 0 makes
                // lastSlot negative and no slot is visited.
                val lastSlot = metadata.size - 2
                // visit every occupied slot recorded in the metadata words
                if (lastSlot >= 0) {
                    var slot = 0
                    while (true) {
                        val word = metadata[slot]
                        // Words that fail this mask test are skipped without reading their bytes.
                        if (((word.inv() shl 7) and word and (-9187201950435737472L)) != -9187201950435737472L) {
                            // count is 8 for every word before lastSlot and 7 for the word at
                            // lastSlot: with slot 3 and lastSlot 3, (0).inv() ushr 31 is 1, giving
                            // 8 - 1.
                            val count = 8 - ((slot - lastSlot).inv() ushr 31)
                            var bits = word
                            var i = 0
                            while (i < count) {
                                // A byte below 128 marks an occupied slot. Word slot covers keys
                                // 8*slot to 8*slot+7, so slot 2, byte 3 reads keys[19].
                                if ((bits and 0xFF).toInt() < 128) {
                                    (consumer as ElementCollector).accept(keys[(slot shl 3) + i])
                                }
                                bits = bits shr 8
                                i++
                            }
                            // A partial word is only scanned at lastSlot, so the loop ends there.
                            if (count != 8) break
                        }
                        if (slot == lastSlot) break
                        slot++
                    }
                }
                return Unit
            }
            3 -> {
                (argument as SelectionManager).setActive(false)
                (target as HandleStateHolder).state.setValue(IdleState.DEFAULT)
                return Unit
            }
            4 -> {
                val th = target as SelectionManager
                // The high 32 bits of this packed value, halved, give the allowed horizontal
                // distance in pixels; a value of 0 disables that check.
                val color = ((argument as ValueHolder<*>).getValue() as ColorValue).packed
                val dragPosition = th.currentDragPosition()
                var position = 9205357640488583168L  // unspecified position
                if (dragPosition != null) {
                    val rawPosition = dragPosition.packed
                    val text = th.textState?.value?.text
                    if (text != null && text.content.length != 0) {
                        val handle = th.draggingHandle.getValue() as HandleKind?
                        if (handle != null) {
                            val offset = when (handle) {
                                // Cursor and start handles read the selection's high 32 bits; the
                                // end handle reads the low 32 bits.
                                HandleKind.CURSOR, HandleKind.START -> (th.selection().packed shr 32).toInt()
                                HandleKind.END -> (th.selection().packed and 0xffffffffL).toInt()
                            }
                            val layoutResult = th.textState?.layoutResult()
                            if (layoutResult != null) {
                                val currentText = th.textState?.value?.text
                                if (currentText != null) {
                                    val mapped = th.offsetMapping.mapOffset(offset)
                                    // The mapped offset is clamped to 0..text length, so an
                                    // out-of-range mapping still yields a valid line.
                                    val clamped = mapped.coerceIn(0, currentText.content.length)
                                    val x = PointValue.xOf(layoutResult.toInnerPosition(rawPosition))
                                    val layout = layoutResult.layout
                                    val line = layout.lineForOffset(clamped)
                                    val paragraph = layout.paragraph
                                    val left = layout.lineLeft(line)
                                    val right = layout.lineRight(line)
                                    // Line left can exceed line right, so the bounds are ordered
                                    // with min and max before clamping x.
                                    val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                    // The snapped position is kept when x lies within half the
                                    // width from the line, e.g. width 20 allows up to 10 pixels
                                    // outside.
                                    if (ColorValue.areEqual(color, 0L)
                                        || !(abs(x - clampedX) > (color shr 32).toInt() / 2)
                                    ) {
                                        val top = paragraph.lineTop(line)
                                        // y is the vertical middle of the line: top 10 and bottom
                                        // 30 give 20.
                                        position = ReceiverUtils.offset(
                                            clampedX,
                                            (paragraph.lineBottom(line) - top) / 2.0f + top
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return PointValue(position)
            }
            else -> {
                // Reached for any opcode other than 0–4, including negative ones.
                val wms = target as WallpaperSaver
                val host = wms.host as WallpaperHost
                host.handle(argument as WallpaperRequest)
                return Unit
            }
        }
    }
}
