/*
 * A LinkedHashMap that can be frozen. Every mutator calls checkMutable first, and
 * OperationGuard.reject runs when the map is frozen. Null keys and values are refused on insert.
 * equals and hashCode compare and hash byte array values by content, so two maps with equal bytes
 * in separate arrays are equal. EMPTY is frozen once class setup ends, and mutableCopy gives a
 * writable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedHashMap extends LinkedHashMap {
   public static final FrozenLinkedHashMap EMPTY = new FrozenLinkedHashMap();
   public boolean mutable;

   static {
      // Runs after EMPTY is built, so EMPTY rejects every change from then on.
      FrozenLinkedHashMap emptyMap = EMPTY;
      emptyMap.mutable = false;
   }

   // Byte arrays hash by content
   public static int hashCodeOf(Object value) {
      if(value instanceof byte[]) {
         byte[] bytes = (byte[])value;
         int length = bytes.length;
         int hash = length;

         for(int i = 0; i < length; ++i) {
            hash = hash * 31 + bytes[i];
         }

         return hash == 0?1:hash;
      } else if(!(value instanceof EnumValue)) {
         return value.hashCode();
      } else {
         OperationGuard.reject();
         return 0;
      }
   }

   public FrozenLinkedHashMap() {
      this.mutable = true;
   }

   /**
    * Leaves mutable false, so a copy made here is frozen unless the caller sets the flag.
    */
   public FrozenLinkedHashMap(Map map) {
      super(map);
   }

   public final void checkMutable() {
      if(!this.mutable) {
         OperationGuard.reject();
      }

   }

   /**
    * An empty map gives a new mutable map; otherwise the contents are copied and the copy is
    * unfrozen.
    */
   public final FrozenLinkedHashMap mutableCopy() {
      if(this.isEmpty()) {
         return new FrozenLinkedHashMap();
      } else {
         FrozenLinkedHashMap copy = new FrozenLinkedHashMap(this);
         copy.mutable = true;
         return copy;
      }
   }

   @Override
   public final void clear() {
      this.checkMutable();
      super.clear();
   }

   @Override
   public final Set entrySet() {
      // Returns the shared empty set when there are no entries.
      return (Set)(this.isEmpty()?Collections.EMPTY_SET:super.entrySet());
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof Map) {
         Map map = (Map)other;
         if(this == map) {
            return true;
         }

         if(this.size() != map.size()) {
            return false;
         }

         // Each entry needs its key in the other map and an equal value there, with byte arrays
         // compared by content; the first mismatch returns false.
         Iterator iterator = this.entrySet().iterator();

         Object value;
         Object otherValue;
         do {
            if(!iterator.hasNext()) {
               return true;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            if(!map.containsKey(entry.getKey())) {
               break;
            }

            value = entry.getValue();
            otherValue = map.get(entry.getKey());
         } while(value instanceof byte[] && otherValue instanceof byte[]?Arrays.equals((byte[])value, (byte[])otherValue):value.equals(otherValue));

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      for(Iterator iterator = this.entrySet().iterator(); iterator.hasNext(); ) {
         Map.Entry entry = (Map.Entry)iterator.next();
         int keyHash = hashCodeOf(entry.getKey());
         // Adds key hash XOR value hash for each entry, so the result does not depend on entry
         // order.
         hash += hashCodeOf(entry.getValue()) ^ keyHash;
      }

      return hash;
   }

   @Override
   public final Object put(Object key, Object value) {
      this.checkMutable();
      // Throws NullPointerException on a null key or value before anything is stored.
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      this.checkMutable();
      // Checks every key and value for null before inserting any, so a null leaves the map
      // unchanged.
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }
}
