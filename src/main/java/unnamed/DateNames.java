package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list of date names that shows all of them when expanded, else only the first ones. */
public class DateNames {
    public static final String[] WEEKDAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    public static final String[] MONTH_NAMES = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    public boolean expanded;
    public RecyclerView.Adapter<?> adapter;
}
