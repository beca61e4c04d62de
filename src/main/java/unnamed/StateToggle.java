package unnamed;

/** Something switched on and off from the outside (a toolbox toggle, for one). */
public interface StateToggle {
    void setActive(boolean active);
}
