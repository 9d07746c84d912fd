/*
 * Loads the user's invitation code and a set of banner images from the server and shows them;
 * tapping the code image copies the code to the system clipboard. initData sends one request with
 * the stored user id as token. The loading dialog is shown on start and dismissed on finish,
 * whatever the outcome. On success the code text, the copy handler and the banner pages are all
 * set from the same parsed response, and BannerViewHolder draws each banner URL.
 */
package com.ixrira.anxinhui.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.InvitationCodeBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：邀请码
 */
public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_invtation_rule)
    TextView tv_invtation_rule;
    @BindView(R.id.tv_invtation_code)
    TextView tv_invtation_code;
    @BindView(R.id.banner_normal)
    MZBannerView banner_normal;
    /**
     * Request id for the queue; the listener does not read it.
     */
    private static final int GET_INVITATION_CODE_DATA = 1;
    /**
     * Points at the list from the last response; only read while copying into imgs.
     */
    private List<String> banner;
    /**
     * Page list given to the banner; cleared before each fill so a second load replaces the pages
     * rather than doubling them.
     */
    private List<String> imgs = new ArrayList<>();
    @BindView(R.id.iv_invtation_code)
    ImageView iv_invtation_code;

    @Override
    public int getContentView() {
        return R.layout.act_invitation_code;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentWhite(this);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("邀请码");
        // Hides the page indicator dots.
        banner_normal.setIndicatorVisible(false);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Request<String> request = NoHttp.createStringRequest(Constants.INVIATION_CODE_URL);
        request.add("token", PrefUtils.getUserId(this));
        requestQueue.add(GET_INVITATION_CODE_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String result = response.get();
                    MyLog.testLog("邀请码:" + result);
                    JSONObject json = new JSONObject(result);
                    // Any status other than 1 shows the server's msg and leaves the screen as it
                    // was.
                    if (json.getInt("status") == 1) {
                        Gson gson = new Gson();
                        final InvitationCodeBean invitationCodeBean = gson.fromJson(result, InvitationCodeBean.class);
                        // Shown as the fixed prefix followed directly by the code, with no
                        // separator.
                        tv_invtation_code.setText("邀请码" + invitationCodeBean.getRet_data().getAsk_code());
                        // The copy handler is attached only after a successful response, so before
                        // that a tap on the image does nothing.
                        iv_invtation_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取系统剪贴板
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(invitationCodeBean.getRet_data().getAsk_code());
                                ToastUtils.shortToast("复制成功");
                            }
                        });
                        // If ret_data or banner is missing, the exception lands in the catch below
                        // and shows the network message.
                        banner = invitationCodeBean.getRet_data().getBanner();
                        imgs.clear();
                        for (int i = 0; i < banner.size(); i++) {
                            imgs.add(banner.get(i));
                        }
                        // The banner gets a creator rather than a holder so it can make a fresh
                        // holder for each page it builds.
                        banner_normal.setPages(imgs, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("邀请码:" + e.toString());
                    // Parse and field errors are reported with the same message as a failed
                    // connection.
                    ToastUtils.shortToast("网络连接不正常，请稍后重试！");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
            }

            @Override
            public void onFinish(int what) {
                loading.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 自定义HolderView
     */
    private class BannerViewHolder implements MZViewHolder<String> {
        private ImageView iv_item_banner_index3;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            iv_item_banner_index3 = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(data).into(iv_item_banner_index3);
        }
    }
}
