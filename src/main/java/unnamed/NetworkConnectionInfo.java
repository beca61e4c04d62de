/*
 * Value object pairing a network type with a mobile subtype, either of which may be null. equals,
 * hashCode and toString all use both fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
   public final NetworkType networkType;
   public final MobileSubtype mobileSubtype;

   public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
      this.networkType = networkType;
      this.mobileSubtype = mobileSubtype;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean same;
         if (other instanceof NetworkConnectionInfoBase) {
            compare: {
               NetworkConnectionInfoBase base = (NetworkConnectionInfoBase)other;
               NetworkType networkType = this.networkType;
               // Each field matches when both sides are null or equals holds. Any mismatch breaks
               // out of the labelled block to the false result.
               if (networkType == null) {
                  if (((NetworkConnectionInfo)base).networkType != null) {
                     break compare;
                  }
               } else if (!networkType.equals(((NetworkConnectionInfo)base).networkType)) {
                  break compare;
               }

               MobileSubtype mobileSubtype = this.mobileSubtype;
               if (mobileSubtype == null) {
                  same = ((NetworkConnectionInfo)base).mobileSubtype == null;
               } else {
                  same = mobileSubtype.equals(((NetworkConnectionInfo)base).mobileSubtype);
               }

               if (same) {
                  return true;
               }
            }
         }

         same = false;
         return same;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      int result;
      NetworkType networkType = this.networkType;
      int nullHash = 0;
      if (networkType == null) {
         hash = 0;
      } else {
         hash = networkType.hashCode();
      }

      // The result is ((h1 ^ 1000003) * 1000003) ^ h2, with a null field hashing to 0. Example:
      // two null fields give 1000003 * 1000003, which wraps in int arithmetic to -721379959.
      result = (hash ^ 1000003) * 1000003;
      MobileSubtype mobileSubtype = this.mobileSubtype;
      if (mobileSubtype == null) {
         hash = nullHash;
      } else {
         hash = mobileSubtype.hashCode();
      }

      result ^= hash;

      return result;
   }

   @Override
   public final String toString() {
      return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
   }
}
