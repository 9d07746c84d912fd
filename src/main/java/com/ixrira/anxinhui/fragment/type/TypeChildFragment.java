/*
 * Shows the children of one category as a grid with three columns. newInstance stores the category
 * in the fragment arguments, and initData reads it back and hands its child list to the adapter.
 * The category only travels through that arguments bundle.
 */
package com.ixrira.anxinhui.fragment.type;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.adapter.TypeChildAdapter;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个分类的子分类网格，每行3个
 */
public class TypeChildFragment extends BaseFragment {

    private static final String TYPE_DATA = "type_data";
    @BindView(R.id.rv_type_child)
    RecyclerView rv_type_child;

    /**
     * Fragment arguments are kept when the system recreates a fragment, so the category survives
     * that. putSerializable compiles here only because RetDataBean is Serializable.
     */
    public static TypeChildFragment newInstance(TypeBean.RetDataBean retDataBean) {
        TypeChildFragment fragment = new TypeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE_DATA, retDataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_type_child;
    }

    @Override
    protected void initView() {
        rv_type_child.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void initListner() {

    }

    @Override
    protected void initData() {
        List<TypeBean.RetDataBean.ChildBean> list = new ArrayList<>();
        // This requires the fragment to be created through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        TypeBean.RetDataBean retDataBean = (TypeBean.RetDataBean) getArguments().getSerializable(TYPE_DATA);
        // A null category or a null child list falls back to the empty list, so the grid shows no
        // cells instead of failing.
        if (retDataBean != null && retDataBean.getChild() != null) {
            list = retDataBean.getChild();
        }
        rv_type_child.setAdapter(new TypeChildAdapter(getContext(), list));
    }
}
