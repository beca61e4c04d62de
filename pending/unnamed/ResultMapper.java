/*
 * Maps a LoadOutcome to an xl0 constant by checking its runtime class in order. A qt0 outcome
 * splits on whether its cause is a CancellationException, an st0 outcome splits on the code from
 * R(), and anything unmatched becomes ERROR.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ResultMapper {
   public static ads_mobile_sdk.xl0 mapResult(LoadOutcome outcome) {
      // Throws NullPointerException on a null outcome before any check.
      outcome.getClass();
      if(outcome instanceof ads_mobile_sdk.vt0) {
         return ads_mobile_sdk.xl0.FILL;
      } else if(outcome instanceof ads_mobile_sdk.wt0) {
         return ads_mobile_sdk.xl0.TIMEOUT;
      } else {
         if(outcome instanceof ads_mobile_sdk.qt0) {
            if(((ads_mobile_sdk.qt0)outcome).c instanceof CancellationException) {
               return ads_mobile_sdk.xl0.CANCELLED;
            }

            return ads_mobile_sdk.xl0.EXCEPTION;
         } else if(outcome instanceof ads_mobile_sdk.st0) {
            // Only codes 7 and 3 get their own constants; every other code falls through to ERROR.
            int code = ((ads_mobile_sdk.st0)outcome).c.R();
            if(code == 7) {
               return ads_mobile_sdk.xl0.NOT_FOUND;
            }

            if(code == 3) {
               return ads_mobile_sdk.xl0.NO_FILL;
            }
         }

         return ads_mobile_sdk.xl0.ERROR;
      }
   }
}
