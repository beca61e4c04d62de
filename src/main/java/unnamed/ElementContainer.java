package unnamed;

import java.util.List;

/**
 * An element that holds child elements.
 */
public interface ElementContainer {
    List getElements();
    
    void addElement(SchemaNode element) throws SchemaParseException;
}
