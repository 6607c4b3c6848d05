// Replacement for the maker's web view screen base (not served); the app's restart check skips it.
package stark.common.basic.base;

import android.app.Activity;

public class BaseWebviewActivity extends Activity {
}
