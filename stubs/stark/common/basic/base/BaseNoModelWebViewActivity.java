// Replacement for the maker's web view screen (not served): shows the page given as EXTRA_URL under a back bar.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import clicklisteners.ActivityClickListener;

public class BaseNoModelWebViewActivity extends BaseWebviewActivity {

    public static final String EXTRA_URL = "url";
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText("<");
        back.setPadding(32, 24, 32, 24);
        back.setOnClickListener(new ActivityClickListener(this));
        mWebView = new WebView(this);
        root.addView(back);
        root.addView(mWebView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static void onViewClick(BaseNoModelWebViewActivity activity, View view) {
        if (activity.mWebView.canGoBack()) activity.mWebView.goBack();
        else activity.finish();
    }
}
