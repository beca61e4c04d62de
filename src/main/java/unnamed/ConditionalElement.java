package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * An element shown only under conditions: the attribute names, required, optional and ignored names, and its group.
 */
public interface ConditionalElement {
    Set getDefaultNames();
    
    String getGroupName();
    
    void setGroupName(String groupName);
    
    Set getAttributeNames();
    
    void setAttributeNames(HashSet attributeNames);
    
    Set getRequiredNames();
    
    void setRequiredNames(HashSet requiredNames);
    
    Set getOptionalNames();
    
    void setOptionalNames(HashSet optionalNames);
    
    void setIgnoredNames(HashSet ignoredNames);
}
