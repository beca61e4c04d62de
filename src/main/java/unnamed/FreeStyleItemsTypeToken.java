package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a custom pattern's item list. */
public class FreeStyleItemsTypeToken extends TypeToken<List<Object>> {
}
