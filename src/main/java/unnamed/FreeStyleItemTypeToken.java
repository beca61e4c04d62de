/*
 * Captures FreeStyleItemBean as a Gson type so stored JSON parses into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.bean.FreeStyleItemBean;

class FreeStyleItemTypeToken extends TypeToken<FreeStyleItemBean> {
   public FreeStyleItemTypeToken() {
   }
}
