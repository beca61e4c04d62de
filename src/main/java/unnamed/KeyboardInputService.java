package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The text input service of a view: input commands are queued (commandQueue) and applied
 * together by a posted task (pendingTask), through imeController.
 */
public class KeyboardInputService {
    public final ImeController imeController;
    public Runnable pendingTask;
    public final CommandQueue commandQueue = new CommandQueue();

    public KeyboardInputService(View view) {
        this.imeController = new ImeController(view);
    }

    /** The view's input method manager (looked up once, when first used) and keyboard controller. */
    public static final class ImeController {
        public final View view;
        public final Lazy<InputMethodManager> lazyInputManager;
        public final KeyboardCompat keyboardCompat;

        public ImeController(View view) {
            this.view = view;
            this.lazyInputManager = LazyKt.lazy(() -> (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            this.keyboardCompat = new KeyboardCompat(view);
        }
    }

    /** The queued commands in order: content holds the first size of them. */
    public static final class CommandQueue {
        public Object[] content = new Object[16];
        public int size;

        public void add(InputCommand command) {
            if (size == content.length) {
                content = Arrays.copyOf(content, size * 2);
            }
            content[size++] = command;
        }

        public void clear() {
            Arrays.fill(content, 0, size, null);
            size = 0;
        }
    }
}
