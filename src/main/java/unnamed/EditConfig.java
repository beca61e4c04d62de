package unnamed;

import java.util.ArrayList;

/**
 * Base of a widget editor configuration: the widget's kind and its photo settings.
 */
public class EditConfig {
    /** Path of the photo last picked in the photo editor, shared by all editors. */
    public static String selectedPhotoPath = "selected_photo_path_def";

    public String widgetType;
    public String photoPath;
    public ArrayList selectedPhotos;
    public boolean photoSelected;
    public boolean selectedEnabled;
    public boolean calendarEnabled;
}
