/*
 * Shows the membership upgrade page, where a radio group picks one of two plans and two buttons
 * start Alipay or WeChat payment for that plan. The checked radio button sets serviceType to 0 or
 * 1 and swaps the title and benefit text. A pay button click sends that value as the type field of
 * a NoHttp POST, with the stored user id as token. For WeChat, Gson maps the JSON reply into a
 * PayReq that is handed to the WeChat SDK. For Alipay, the reply's data string goes to the Alipay
 * PayTask on a worker thread, and the result map returns through mHandler on the main thread as a
 * toast.
 */
package com.ixrira.anxinhui.activity.me;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.WeChatBean;
import com.ixrira.anxinhui.utils.AuthResult;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PayResult;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用户升级
 */

public class MeUpgradeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_me_upgrade_title)
    TextView tv_me_upgrade_title;

    @BindView(R.id.tv_me_upgrade_content)
    TextView tv_me_upgrade_content;

    @BindView(R.id.rg_upgrade_money)
    RadioGroup rg_upgrade_money;

    /**
     * The 39-yuan plan button; its sibling rb_upgrade_money_year is not bound as a field and is
     * only matched by id in UpgradeMoneyCheckListener.
     */
    @BindView(R.id.rb_upgrade_money_month)
    RadioButton rb_upgrade_money_month;                            //月度会员

    @BindView(R.id.tv_upgrade_alipay)
    TextView tv_upgrade_alipay;

    @BindView(R.id.tv_upgrade_wechat)
    TextView tv_upgrade_wechat;

    @Override
    public int getContentView() {
        return R.layout.act_me_upgrade;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentWhite(this);
        tv_title.setText("升级");
        tv_me_upgrade_title.setText("39元/(4大权益)");
        tv_me_upgrade_content.setText("权益1:在平台享有一个月的经理/股东权益;\n" +
                "权益2:可分享他人关注平台，并获取奖励;\n"+
                "权益3:网购优惠省钱，推广赚钱。最高佣金100%;\n"+
                "权益4:在全国惠商联盟商家消费，享受折上折优惠，同时还可获得最高80%佣金奖励。"
                );
        // Selects the 39-yuan plan by default, matching serviceType's initial 0. The title and
        // content set just above describe this plan, so the page is right even if the change
        // listener is not attached yet when this runs.
        rb_upgrade_money_month.setChecked(true);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        // Only the plan group gets a change listener; the two pay TextViews are plain click
        // targets handled in onClick.
        rg_upgrade_money.setOnCheckedChangeListener(UpgradeMoneyCheckListener);
        tv_upgrade_alipay.setOnClickListener(this);
        tv_upgrade_wechat.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    private int payType = 0;                    //支付方式(0:支付宝 1:微信)
    /**
     * Written only by UpgradeMoneyCheckListener and read by onClick to choose which plan is sent
     * to the server.
     */
    private int serviceType = 0;                //服务类型(0:39元服务 1:200服务)
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
              break;
            case R.id.tv_upgrade_alipay:
                // serviceType is forwarded as the server's type argument, so 0 requests the
                // 39-yuan plan and 1 the 200-yuan plan; any other value would start no payment.
                if (serviceType == 0)
                {
                    payAli(0);
                }
                if(serviceType == 1)
                {
                    payAli(1);
                }
               break;
            case R.id.tv_upgrade_wechat:
                if (serviceType == 0) {
                    payWechat(0);
                }
                if (serviceType == 1) {
                    payWechat(1);
                }
               break;
        }
    }

    /**
     * SDK_* values are Message.what codes for mHandler, while GET_* values are NoHttp request ids
     * for requestQueue, so equal numbers across the two pairs never meet in the same dispatch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int GET_ALIPAY_DATA = 1;
    private static final int GET_WECHATIPAY_DATA = 2;

    /**
     * 支付宝、微信支付返回
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds this activity, the
        // main thread, so results posted from payAliResult's worker thread are handled where
        // toasts and views may be touched.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success; any other status shows the memo text
                    // after the failure prefix.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.shortToast("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.shortToast("支付失败：" + payResult.getMemo());
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.shortToast("支付成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.shortToast("支付失败：" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 购买服务类型监听器
     */
    private RadioGroup.OnCheckedChangeListener UpgradeMoneyCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Each branch sets serviceType before rewriting the title and content, so the text
            // shown matches the plan a later pay click sends; an unlisted id changes nothing.
            switch (checkedId) {
                case R.id.rb_upgrade_money_month:
                    serviceType = 0;
                    tv_me_upgrade_title.setText("39元/年(4大权益)");
                    tv_me_upgrade_content.setText("权益1:在平台享有一个月的经理/股东权益;\n" +
                            "权益2:可分享他人关注平台，并获取奖励;\n" +
                            "权益3:网购优惠省钱，推广赚钱。最高佣金100%;\n" +
                            "权益4:在全国惠商联盟商家消费，享受折上折优惠，同时还可获得最高80%佣金奖励。"
                    );
                    break;
                case R.id.rb_upgrade_money_year:
                    serviceType = 1;
                    tv_me_upgrade_title.setText("200元/年(7大权益)");
                    tv_me_upgrade_content.setText("权益1:在平台享有一年的经理/股东权益;\n" +
                            "权益2:在平台免费发布/推广一年的广告;\n" +
                            "权益3:平台会员帮助合作商家免费推广一年促销信息;\n" +
                            "权益4:可分享他人关注平台，并获取奖励;\n" +
                            "权益5:公司为每个商家社群配备专属客服，协助运营;\n" +
                            "权益6:网购优惠省钱，推广赚钱。最高佣金100%\n" +
                            "权益7:在全国惠商联盟商家消费，享受折上折优惠，同时还可获得最高80%佣金奖励。"
                            );
                    break;
            }
        }
    };

    /**
     * Asks the server for a WeChat prepay order for the given plan type and, on success, builds a
     * PayReq from the reply and sends it to the WeChat SDK.
     */
    private void payWechat(int type) {
        String token = PrefUtils.getUserId(this);
        Request<String> request = NoHttp.createStringRequest(Constants.WECHAT_PAY_URL, RequestMethod.POST);
        request.add("token",token);
        request.add("type",type);
        // The logged URL shows asterisks in place of the token, so the user id does not reach the
        // log output.
        MyLog.testLog("微信接口:" + Constants.WECHAT_PAY_URL + "?token=***&type="+type);
        requestQueue.add(GET_WECHATIPAY_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String info = response.get();
                try {
                    Gson gson = new Gson();
                    // The body must be JSON matching WeChatBean; a parse error or a null bean
                    // field throws, is caught below and is only logged, so the user sees no
                    // message.
                    WeChatBean payWeChatBean = gson.fromJson(info,WeChatBean.class);
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(MeUpgradeActivity.this, Constants.WECHAT_ID);
// 将应用的appId注册到微信
                    wxapi.registerApp(Constants.WECHAT_ID);
                    PayReq payReq = new PayReq();
//应用ID
                    payReq.appId = Constants.WECHAT_ID;
//商户号
                    payReq.partnerId = payWeChatBean.getMchid();
//预支付交易会话ID
                    payReq.prepayId = payWeChatBean.getPrepay_id();
//扩展字段,这里固定填写Sign=WXPay
                    payReq.packageValue = "Sign=WXPay";
//随机字符串
                    payReq.nonceStr = payWeChatBean.getNoncestr();
//时间戳
                    payReq.timeStamp = payWeChatBean.getTimestamp()+"";
//签名
                    payReq.sign = payWeChatBean.getSign();
                    // The boolean returned by sendReq is not checked, and this method reads no
                    // payment outcome.
                    wxapi.sendReq(payReq);
                } catch (Exception e)
                {
                    MyLog.testLog("请求失败:"+e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // onFinish follows both success and failure, so the loading dialog opened in
                // onStart is closed either way.
                loading.dismiss();
            }
        });
    }

    /**
     * Requests a server-built Alipay order string for the given plan type and passes it to
     * payAliResult when the reply is accepted.
     */
    private void payAli(int type) {
        final String token = PrefUtils.getUserId(this);
        Request<String> request = NoHttp.createStringRequest(Constants.ALI_PAY_URL, RequestMethod.POST);
        request.add("token",token);
        request.add("type",type);
        MyLog.testLog("支付宝接口:" + Constants.ALI_PAY_URL + "?token=***&type="+type);
        requestQueue.add(GET_ALIPAY_DATA, request, new OnResponseListener<String>()
            {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response)
            {
                String info = response.get();
                MyLog.testLog("支付宝接口:" +info);
                try
                {
                    JSONObject json = new JSONObject(info);
                    // A reply with status "1" starts payment using its data field; any other
                    // status toasts its message field. A missing key or a non-JSON body throws and
                    // is only logged.
                    if (json.getString("status").equals("1"))
                    {
                        String data = json.getString("data");
                        payAliResult(data);
                    }else
                    {
                        ToastUtils.shortToast(json.getString("message"));
                    }
                } catch (Exception e)
                {
                    MyLog.testLog("支付宝:"+e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                loading.dismiss();
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so every call runs it on a new thread. Its result
     * map is wrapped in an SDK_PAY_FLAG message and sent to mHandler, which parses it on the main
     * thread.
     */
    private void payAliResult(final String info)
    {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(MeUpgradeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                MeUpgradeActivity.this.mHandler.sendMessage(msg);
                }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 支付方式监听器
     */
    private RadioGroup.OnCheckedChangeListener UpgradePayTypeCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Maps the checked id to payType: tv_upgrade_alipay gives 0 and tv_upgrade_wechat
            // gives 1; any other id leaves payType unchanged.
            switch (checkedId)
            {
                case R.id.tv_upgrade_alipay:
                  payType = 0;
                  break;
                case R.id.tv_upgrade_wechat:
                  payType = 1;
                  break;
            }
        }
    };

}
