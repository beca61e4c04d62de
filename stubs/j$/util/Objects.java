// Stands in for j$.util.Objects of Java library desugaring (desugar_jdk_libs), which no registry
// here serves: desugared code calls java.util.Objects under this name.
package j$.util;

/** java.util.Objects under its desugared name, with the members the code calls. */
public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}
