/*
 * Serializable holder of six string fields, each null until set.
 */
package unnamed;

import java.io.Serializable;

public final class Record implements Serializable {
    public String title;
    
    public String subtitle;
    
    public String url;
    
    public String path;

    public String name;

    public String category;
}
