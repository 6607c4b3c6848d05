// Replacement for the maker's web view screen base (not served); issue-10 work fills it.
package stark.common.basic.base;

import android.app.Activity;

public class BaseWebviewActivity extends Activity {
}
