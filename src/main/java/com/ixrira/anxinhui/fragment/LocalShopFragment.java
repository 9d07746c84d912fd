/*
 * Shows a local-shop web page inside a fragment and adds native header controls around it.
 * initData loads the start page, installs a WebViewClient that swaps between a search header and a
 * titled back bar based on the page title, turns on JavaScript and exposes a JavaScriptObject to
 * page scripts. initListner sends the hardware back key to the WebView's history and routes the
 * header icons through onClick. A QR scan started from onClick comes back through
 * onActivityResult, which opens the scanned text in WebActivity.
 */
package com.ixrira.anxinhui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.SearchActivity;
import com.ixrira.anxinhui.activity.WebActivity;
import com.ixrira.anxinhui.activity.home.MsgActivity;
import com.ixrira.anxinhui.activity.me.MeUpgradeActivity;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;

import io.github.xudaojie.qrcodelib.CaptureActivity;

public class LocalShopFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rl_localshop_title)
    RelativeLayout rl_localshop_title;
    @BindView(R.id.iv_localshop_msg)
    ImageView iv_localshop_msg;
    @BindView(R.id.iv_localshop_qrcode)
    ImageView iv_localshop_qrcode;
    @BindView(R.id.ll_localshop_title)
    LinearLayout ll_localshop_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_home_search)
    TextView tv_home_search;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_localshop;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListner() {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Key events that repeat while the key is held are ignored, because only events
                // with a repeat count of zero are checked.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // 表示按返回键 时的操作
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        // Returning true consumes the key so the host does not also react to it;
                        // with no history the method returns false and back falls through to the
                        // host.
                        result = true;
                    }
                }
                return result;
            }
        });
        tv_home_search.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_localshop_qrcode.setOnClickListener(this);
        iv_localshop_msg.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        MyLog.testLog("本地商家:" + "https://m.backend.example/index.php/shop/shop_list");
        webView.loadUrl("https://m.backend.example/index.php/shop/shop_list");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurlLocalMethod(view, url);
                // Returning false lets the WebView load the link itself. Links with the backend
                // prefix therefore load in place, and every other link is reported as handled, so
                // the page stays where it is. For example, a tap on another page of the same site
                // navigates, while a tap on an outside link leaves the current page showing.
                return !url.startsWith("https://m.backend.example/");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A title equal to the fixed string below gets the search header with no back
                // arrow. Any other non-empty title gets the titled bar, showing that title with a
                // back arrow. An empty title leaves the header as it was.
                String title = view.getTitle();
                if (!title.isEmpty()) {
                    if (title.equals("本地生活圈")) {
                        rl_localshop_title.setVisibility(View.GONE);
                        iv_back.setVisibility(View.GONE);
                        ll_localshop_title.setVisibility(View.VISIBLE);
                    } else {
                        rl_localshop_title.setVisibility(View.VISIBLE);
                        iv_back.setVisibility(View.VISIBLE);
                        ll_localshop_title.setVisibility(View.GONE);
                        tv_title.setText(title);
                    }
                }
            }
        });
        // Page scripts can reach the bridge registered next only when JavaScript is enabled.
        webView.getSettings().setJavaScriptEnabled(true);

        // Scripts call the bridge as window.android.showLevel(...) or window.android.qShare(...);
        // only methods marked @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new JavaScriptObject(), "android");

    }

    private void loadurlLocalMethod(WebView view, String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon steps through the page history, search opens SearchActivity, the QR icon
        // starts the scanner for a result, and the message icon opens MsgActivity.
        switch (v.getId()) {
            case R.id.iv_back:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.tv_home_search:
                SearchActivity.goSearchActivity(getContext());
                break;
            case R.id.iv_localshop_qrcode:
                Intent captureIntent = new Intent(getContext(), CaptureActivity.class);
                // REQUEST_QR_CODE is the code onActivityResult matches to recognise this scan's
                // answer.
                startActivityForResult(captureIntent, REQUEST_QR_CODE);
                break;
            case R.id.iv_localshop_msg:
                Intent msgIntent = new Intent(getContext(), MsgActivity.class);
                startActivity(msgIntent);
                break;
        }
    }

    private static final int REQUEST_QR_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here, so the presence of a data intent is what decides; the
        // "result" extra is opened as the page address in WebActivity under the fixed title.
        if (requestCode == REQUEST_QR_CODE && data != null) {
            String result = data.getStringExtra("result");
            WebActivity.goWebAcivity(getContext(), "扫码", result);
        }
    }


    /**
     * Bridge object for page scripts. Each method hands its work to a new thread, and each checks
     * PrefUtils.isUserId to choose between the requested action and the login screen.
     */
    public class JavaScriptObject {
        @JavascriptInterface
        public void showLevel(String level) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PrefUtils.isUserId(getContext())) {
                        Intent intent = new Intent(getContext(), MeUpgradeActivity.class);
                        startActivity(intent);
                    } else {
                        LoginActivity.goLoginActivity(getContext());
                    }
                }
            }).start();
        }

        @JavascriptInterface
        public void qShare(final String data) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PrefUtils.isUserId(getContext())) {
                        OnekeyShare oks = new OnekeyShare();
                        oks.disableSSOWhenAuthorize();
                        oks.setTitle(data);
                        oks.setTitleUrl(data);
                        oks.setText(data);
                        oks.setUrl(data);

                        oks.setComment(data);
                        oks.setSite(getActivity().getString(R.string.app_name));
                        oks.setSiteUrl(data);

                        oks.show(getContext());
                    } else {
                        LoginActivity.goLoginActivity(getContext());
                    }
                }
            }).start();
        }
    }

}
