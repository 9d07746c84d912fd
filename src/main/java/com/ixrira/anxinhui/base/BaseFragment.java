/*
 * Base for fragments. onCreateView inflates the layout given by setLayoutResourceID, makes a fresh
 * request queue and loading helper, and binds views to the fragment. It then runs initView,
 * initListner and initData before returning the view.
 */
package com.ixrira.anxinhui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.ixrira.anxinhui.utils.LoadingUtils;

public abstract class BaseFragment extends Fragment {
    public RequestQueue requestQueue;
    protected LoadingUtils loading;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(setLayoutResourceID(), container,false);
        // A new queue is created each time the view is recreated, and it replaces the previous
        // reference.
        requestQueue = NoHttp.newRequestQueue();
        loading = new LoadingUtils(getActivity());
        ButterKnife.bind(this, view);
        initView();
        initListner();
        initData();
        return view;
    }

    protected abstract void initData();

    protected abstract void initListner();

    protected abstract void initView();

    protected abstract int setLayoutResourceID();

}
