/*
 * Shows one product: an image banner, prices, coupon details, and a web detail page for its id. It
 * opens in two ways. With a full GoodsListBean extra, getData fills every view and then loads the
 * page. Through goGoodsDetailsActivity, only a goodsId is given and only the page is shown. Buy,
 * coupon and share-to-earn actions need both the bean and a logged-in user and otherwise open the
 * login screen. The share icon hands the product to the share dialog.
 */
package com.ixrira.anxinhui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.WebActivity;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.HomeBean;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.GlideImageLoader;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_goods_details)
    RelativeLayout rl_goods_details;//领券购买
    @BindView(R.id.iv_share)
    ImageView iv_share;//分享
    @BindView(R.id.banner_goods_details)
    Banner banner_goods_details;//商品图片轮播
    @BindView(R.id.ll_goods_detials)
    LinearLayout ll_goods_detials;//图文详情
    @BindView(R.id.iv_goods_detials_down)
    ImageView iv_goods_detials_down;//图文详情下拉
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;//商品类型
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;//商品标题
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;//商品价格
    @BindView(R.id.tv_good_old_price)
    TextView tv_good_old_price;//商品原价
    @BindView(R.id.tv_good_salNum)
    TextView tv_good_salNum;//商品销量
    @BindView(R.id.ll_goods_detials_share)
    LinearLayout ll_goods_detials_share;//去分享赚钱
    @BindView(R.id.ll_goods_detials_buy)
    LinearLayout ll_goods_detials_buy;//领券购买
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_good_details_couponamount)
    TextView tv_good_details_couponamount;//优惠券
    @BindView(R.id.tv_good_details_yxq)
    TextView tv_good_details_yxq;//有效期

    @BindView(R.id.tv_goods_details_buy)
    TextView tv_goods_details_buy;//去下单优惠券
    @BindView(R.id.tv_goods_details_share)
    TextView tv_goods_details_share;//去分享返佣


    private List<String> images = new ArrayList<>();
    /**
     * True while the web detail page is visible. Each tap on the details row flips it together
     * with the arrow icon.
     */
    private Boolean isOpen = true;//图文详情是否打开
    private static final int GET_GOODS_DETAILS_DATA = 1;
    private HomeBean.RetDataBean.GoodsListBean goodsListBean;

    private String goodsId;

    /**
     * Passes only goodsId and url, not a bean. The opened screen therefore shows just the web
     * detail page, and every bean-guarded button does nothing.
     */
    public static void goGoodsDetailsActivity(Context context, String goodsId, String url) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_goods_details;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentBlack(this);
        // This is null unless the caller supplied the bean, for example GoodsDetailsActivity's own
        // share path or another screen that puts "GoodsListBean".
        goodsListBean = (HomeBean.RetDataBean.GoodsListBean) getIntent().getSerializableExtra("GoodsListBean");
        // goodsId is taken from the GoodsListBean extra, or from the goodsId extra when opened by
        // goGoodsDetailsActivity, for the detail page and the share links.
        goodsId = goodsListBean != null ? goodsListBean.getGoods_id() : getIntent().getStringExtra("goodsId");

        //设置指示器样式
        banner_goods_details.setBannerStyle(7);
        // This call replaces the style set just above, so the banner shows a numeric indicator.
        banner_goods_details.setBannerStyle(BannerConfig.NUM_INDICATOR);

        //设置图片加载器
        banner_goods_details.setImageLoader(new GlideImageLoader());
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        ll_goods_detials.setOnClickListener(this);
        ll_goods_detials_share.setOnClickListener(this);
        ll_goods_detials_buy.setOnClickListener(this);
        rl_goods_details.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Without the bean (goGoodsDetailsActivity) only the detail page of goodsId is shown.
        if (goodsListBean == null) {
            getDetails();
            return;
        }
        images.clear();
        // The banner shows the bean's small images in the order the list gives them.
        images = goodsListBean.getSmall_images().getString();
        banner_goods_details.setImages(images);
        banner_goods_details.start();
        tv_goods_title.setText(goodsListBean.getTitle());
        // The large price is the coupon price, and the crossed "原价" line shows getPrice.
        tv_good_price.setText("￥" + goodsListBean.getCouponPrice());
        tv_good_old_price.setText("原价￥" + goodsListBean.getPrice());
        tv_good_salNum.setText("销量" + goodsListBean.getVolume());

        tv_good_details_couponamount.setText("￥" + goodsListBean.getCouponAmount());
        tv_goods_details_buy.setText("￥" + goodsListBean.getCouponAmount());
        tv_goods_details_share.setText("￥" + goodsListBean.getCommission_y());
        // The validity reads as "有效期:" followed by the start and end values joined by "-".
        tv_good_details_yxq.setText("有效期:" + goodsListBean.getCoupon_start_time() + "-" + goodsListBean.getCoupon_end_time());

        // The web detail is loaded last, after all the bean fields are shown.
        getDetails();
    }

    /**
     * Builds the detail address from goodsId. For example, goodsId "123" gives a URL ending in
     * "item_id=123". If neither extra was given, Java string concatenation produces
     * "item_id=null".
     */
    private void getDetails() {

        String url = "http://m.shop.example/admin.php/detail/index?item_id=" + goodsId;

        //加载一个网页：
        webView.loadUrl(url);

        //使用javascript
        webView.getSettings().setJavaScriptEnabled(true);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This row and ll_goods_detials_buy do the same thing. A logged-in user opens the
            // coupon share URL in WebActivity, and anyone else goes to login.
            case R.id.rl_goods_details:
                if (goodsListBean != null) {
                    if (PrefUtils.isUserId(this)) {
                        WebActivity.goWebAcivity(this, "粉丝福利购", goodsListBean.getCoupon_share_url());
                    } else {
                        LoginActivity.goLoginActivity(this);
                    }

                }
                break;
            case R.id.ll_goods_detials://图文详情

                // Hiding uses GONE, so the layout collapses the space the page took up. Showing it
                // again does not reload the page.
                if (isOpen) {
                    webView.setVisibility(View.GONE);
                    iv_goods_detials_down.setImageResource(R.mipmap.icon_details_goods_right);
                    isOpen = false;
                } else {
                    webView.setVisibility(View.VISIBLE);
                    iv_goods_detials_down.setImageResource(R.mipmap.icon_details_goods_down);
                    isOpen = true;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (goodsListBean != null) {
                    showShare();
                }
                break;
            case R.id.ll_goods_detials_share://去分享赚钱
                if (goodsListBean != null) {
                    if (PrefUtils.isUserId(this)) {
                        // The bean goes under the key "GoodsListBean", which is the key
                        // CreateShareActivity reads.
                        Intent intent = new Intent(this, CreateShareActivity.class);
                        intent.putExtra("GoodsListBean", goodsListBean);
                        startActivity(intent);
                    } else {
                        LoginActivity.goLoginActivity(this);
                    }
                }
                break;
            case R.id.ll_goods_detials_buy:
                if (goodsListBean != null) {
                    if (PrefUtils.isUserId(this)) {
                        WebActivity.goWebAcivity(this, "粉丝福利购", goodsListBean.getCoupon_share_url());
                    } else {
                        LoginActivity.goLoginActivity(this);
                    }

                }
                break;
        }
    }


    /**
     * Sets up the share dialog with the product title as title, text and comment. The title link,
     * link and site link all point to the same detail URL as getDetails. The image is the first
     * small image, so that list must not be empty or get(0) throws.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(goodsListBean.getTitle());
        // 标题链接
        oks.setTitleUrl("http://m.shop.example/admin.php/detail/index?item_id=" + goodsId);
        // 分享文本
        oks.setText(goodsListBean.getTitle());
        // 分享链接
        oks.setUrl("http://m.shop.example/admin.php/detail/index?item_id=" + goodsId);
        // 分享评论
        oks.setComment(goodsListBean.getTitle());
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl("http://m.shop.example/admin.php/detail/index?item_id=" + goodsId);

        //分享图片
        oks.setImageUrl(goodsListBean.getSmall_images().getString().get(0));
        // 启动分享GUI
        oks.show(this);
    }

}
