package unnamed;

/** A clock widget told by ClockReceiverRegistry when the time, the minute or the date changes. */
public interface ClockWidgetCallbacks {
    void onTimeChange();

    void onTimeTick();

    void onDateChange();
}
