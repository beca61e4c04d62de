package unnamed;

/** Holds the current state of something shown (an ad slot, a panel) and changes it. */
public class StateController {
    public Object state;

    public void setState(Object state) {
        this.state = state;
    }
}
