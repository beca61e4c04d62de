package unnamed;

/** Something placed in a layout that may be placed only to read alignment lines (placingForAlignment). */
public class AlignmentPlacement {
    public boolean placingForAlignment;
}
