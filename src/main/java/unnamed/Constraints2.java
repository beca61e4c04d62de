package unnamed;

import java.util.HashMap;

/**
 * The options a load or a decode runs with (target size rules, formats, ...), by name; loaders,
 * decoders and encoders receive them with each request.
 */
public final class Constraints2 {
    public final HashMap<String, Object> values = new HashMap<>();
}
