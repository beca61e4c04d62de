package unnamed;

/** A growable array of nodes: the first size entries of content are in use. */
public final class NodeVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object node) {
        if (size == content.length) {
            Object[] grown = new Object[size * 2];
            System.arraycopy(content, 0, grown, 0, size);
            content = grown;
        }
        content[size++] = node;
    }

    public void clear() {
        java.util.Arrays.fill(content, 0, size, null);
        size = 0;
    }

    public java.util.List<Object> asList() {
        return java.util.Arrays.asList(content).subList(0, size);
    }
}
