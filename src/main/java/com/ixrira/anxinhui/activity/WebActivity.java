/*
 * Shows a web page inside the app under a title bar. goWebAcivity starts it with a title and url
 * as intent extras. Through the BaseActivity hooks, initView sets up the bar and the WebView,
 * initListener wires the back icon, and initData loads the url. Back, from the icon or the system
 * key, steps back through the page history before closing the screen.
 */
package com.ixrira.anxinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.SystemTitleUtils;

/**
 * 网页
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_view)
    WebView web_view;

    public static void goWebAcivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_web;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentWhite(this);
        iv_back.setVisibility(View.VISIBLE);
        // The title comes from the extra set by goWebAcivity; when that extra is absent the text
        // view shows nothing.
        tv_title.setText(getIntent().getStringExtra("title"));
        web_view.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开，不跳浏览器
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        MyLog.testLog("网页:" + url);
        web_view.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Routes the icon through onBackPressed, so it follows the same history-first rule
                // as the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * 网页能后退就后退，否则关闭
     */
    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            finish();
        }
    }
}
