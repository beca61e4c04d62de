/*
 * Contract for array type descriptors: a size, a type name, an index for a given array and a
 * factory for arrays of a given length.
 */
package unnamed;

public interface ArrayTypeInfo {
   int size();

   String typeName();

   int indexOf(Object array);

   Object newArray(int length);
}
