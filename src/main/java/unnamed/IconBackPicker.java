package unnamed;

import java.util.ArrayList;

/** The icon back (plate) part of the icon editor: the backs chosen (IconBackOption). */
public class IconBackPicker {
    public ArrayList selectedBacks = new ArrayList();
}
