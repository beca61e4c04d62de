package unnamed;

/**
 * A queued text input request: restart the input and show the keyboard, restart and hide it, or
 * only show or hide the keyboard (the ordinals the input service folds).
 */
public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
