/*
 * Fragment that only supplies its layout, frag_cirle_goods; it binds no views, sets no listeners
 * and loads no data.
 */
package com.ixrira.anxinhui.fragment.cirle;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseFragment;

public class CirleGoodsFragment extends BaseFragment {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_cirle_goods;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListner() {

    }

    @Override
    protected void initData() {

    }
}
