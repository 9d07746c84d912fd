/*
 * Shows a fixed about-us page: initView makes the back arrow visible and fills the title and body
 * with constant strings, initListener sends the back arrow's clicks to onClick, and initData loads
 * nothing.
 */
package com.ixrira.anxinhui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_me_about)
    TextView tv_me_about;
    @Override
    public int getContentView() {
        return R.layout.act_me_about;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("关于我们");
        tv_me_about.setText("安心惠是一种将社群与淘宝客充分连接在一起从而实现盈利的一种新型社群电商，采用全佣制模式，把整套运营方式打包给代理并服务于代理商；我们是一家社群电商平台，我们为有梦想的人创造机会，我们是专业的社群电商平台。");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so the switch has a single case,
        // which closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
