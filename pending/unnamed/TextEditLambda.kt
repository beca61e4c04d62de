/*
 * Inserts text into a field, returning false with no effect when disabled and true otherwise. The
 * text goes through the open input session if one exists, or else directly into the stored value.
 */
package unnamed

class TextEditLambda(
    val enabled: Boolean,
    val state: TextFieldState,
    session: EditSession,
    val selection: TextFieldValue,
) : Function1<AnnotatedText, Boolean> {

    override operator fun invoke(vm1: AnnotatedText): Boolean {
        if (!enabled) {
            return false
        }
        val j = state
        val EditingBuffer = j.inputSession
        val t = j.onValueChange
        // With a session open, composition is finished before the text is committed, and the
        // processed value goes to the session first and then to the change callback.
        if (EditingBuffer != null) {
            val commit = CommitTextCommand(vm1, 1)
            val list = listOf<EditCommand>(
                FinishComposingTextCommand(),
                commit,
            )
            val y = j.editProcessor.apply(list)
            EditingBuffer.updateState(null, y)
            t.invoke(y)
        } else {
            // The text replaces the selected range and the cursor lands after it; the selection
            // packs start high and end low. For "abcd" with selection 1..3, inserting "XY" gives
            // "aXYd" with the cursor at 3.
            val k = selection
            val a = k.annotatedString
            val b = k.selection
            val text = a.text
            val i = (b shr 32).toInt()
            val newText = text.replaceRange(
                i,
                (b and 0xffffffffL).toInt(),
                vm1,
            ).toString()
            val i1 = vm1.text.length + i
            val a2 = ComposeUtils.textRange(i1, i1)
            t.invoke(
                TextFieldValue(
                    4,
                    a2,
                    newText,
                ),
            )
        }
        return true
    }
}
