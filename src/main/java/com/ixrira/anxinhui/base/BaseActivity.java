/*
 * Base for activities. onCreate sets the layout from getContentView, creates a NoHttp request
 * queue and a loading helper, and binds the ButterKnife views. It then calls initView,
 * initListener and initData in that order.
 */
package com.ixrira.anxinhui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.ixrira.anxinhui.utils.LoadingUtils;

/**
 * 跟activty
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoadingUtils loading;
    protected RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        requestQueue = NoHttp.newRequestQueue();
        loading = new LoadingUtils(this);
        // Binding must come after setContentView so the annotated views exist, and the init hooks
        // run after binding so they can use those fields.
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();
    }

    public abstract int getContentView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView();

}
