/*
 * Holds the state of a schema group: an ordered element list, a group name and sets of attribute,
 * required and optional names. Each set stays null until its setter runs. The getters return the
 * stored objects themselves, so a caller that changes one changes the group. setIgnoredNames
 * discards its argument and getDefaultNames always returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SchemaGroup extends SchemaElement implements ElementContainer, ConditionalElement {
    public List elements = new ArrayList();
    public HashSet attributeNames = null;
    public String groupName = null;
    public HashSet requiredNames = null;
    public HashSet optionalNames = null;

    @Override
    public final List getElements() {
        return elements;
    }

    @Override
    public final Set getDefaultNames() {
        return null;
    }

    @Override
    public final String getGroupName() {
        return groupName;
    }

    @Override
    public final void setAttributeNames(HashSet attributeNames) {
        this.attributeNames = attributeNames;
    }

    @Override
    public void addElement(SchemaNode element) throws SchemaParseException {
        // Appends in call order with no check for duplicates or null. This is the only non-final
        // member, so subclasses can intercept elements or throw SchemaParseException as they are
        // added.
        elements.add(element);
    }

    @Override
    public final Set getAttributeNames() {
        return attributeNames;
    }

    @Override
    public final void setOptionalNames(HashSet optionalNames) {
        this.optionalNames = optionalNames;
    }

    @Override
    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public final void setRequiredNames(HashSet requiredNames) {
        this.requiredNames = requiredNames;
    }

    @Override
    public final void setIgnoredNames(HashSet ignoredNames) {}

    @Override
    public final Set getRequiredNames() {
        return requiredNames;
    }

    @Override
    public final Set getOptionalNames() {
        return optionalNames;
    }
}
