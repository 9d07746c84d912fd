/*
 * Shows a ready-made share text for one product and lets the user tick its images and copy the
 * text. The product arrives as the serializable extra "GoodsListBean". initView reads it and
 * builds the three-column image grid with an empty adapter. initData must run after that, because
 * it fills the text and the adapter's items and registers the adapter callback. Each tick reported
 * by the adapter calls getNumber, which recounts the ticked images. The copy button puts the same
 * text on the clipboard.
 */
package com.ixrira.anxinhui.activity.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.adapter.CreateShareImgAdapter;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.ChekImgBean;
import com.ixrira.anxinhui.bean.HomeBean;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建分享
 */

public class CreateShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_create_share_content)
    TextView tv_create_share_content;//分享内容
    @BindView(R.id.rv_create_share_img)
    RecyclerView rv_create_share_img;
    @BindView(R.id.tv_create_share)
    TextView tv_create_share;//批量复制
    @BindView(R.id.tv_create_share_num)
    TextView tv_create_share_num;//复制图片数量
    private CreateShareImgAdapter adapter;
    /**
     * Holds one ChekImgBean per product image. initData replaces this list and hands the same list
     * to the adapter, and getNumber reads the check flags from it.
     */
    private List<ChekImgBean> imgList = new ArrayList<>();
    private HomeBean.RetDataBean.GoodsListBean goodsListBean;


    @Override
    public int getContentView() {
        return R.layout.act_create_share;
    }

    @Override
    protected void initView() {
        // This is null when the extra is missing, so initData and the copy button both check for
        // null before using it.
        goodsListBean = (HomeBean.RetDataBean.GoodsListBean) getIntent().getSerializableExtra("GoodsListBean");
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("创建分享");
        rv_create_share_img.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with no items. initData supplies them with setNewData once the bean
        // is known.
        adapter = new CreateShareImgAdapter(this, R.layout.item_create_share_img, null);
        rv_create_share_img.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_create_share.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        if (goodsListBean != null) {
            // The share text lists the title, price, coupon price, amount returned, invite code
            // and the getKl value. The same string is built again in onClick for the clipboard, so
            // a change to one must be made to the other.
            tv_create_share_content.setText(goodsListBean.getTitle() + "\n\n【在售价】￥" + goodsListBean.getPrice() + "\n【券后价】￥" + goodsListBean.getCouponPrice() + "\n【免费下载安心惠下单】再返还￥" + goodsListBean.getCommission_y() + "\n【官方登录邀请码】" + goodsListBean.getAsk_code() + "\n-----------------" + "\n长按復·制这段描述，" + goodsListBean.getKl() + "，打开【taobao】即可抢购");
            HomeBean.RetDataBean.GoodsListBean.SmallImagesBean small_images = goodsListBean.getSmall_images();
            List<String> imgs = small_images.getString();
            imgList = new ArrayList<>();
            for (String img : imgs) {
                ChekImgBean bean = new ChekImgBean();
                // Every image starts unticked, so the first count after a tick can only be 0 or 1.
                bean.setCheck(false);
                bean.setImg(img);
                imgList.add(bean);
            }
            adapter.setNewData(imgList);
        }
        // The callback is registered even when there is no bean. In that case the list is empty
        // and the count stays 0.
        adapter.setsubClickListener(new CreateShareImgAdapter.SubClickListener() {
            @Override
            public void subClickListener() {
                getNumber();
            }
        });
    }

    /**
     * Counts the beans whose isCheck is true and shows that number. For example, 6 images with the
     * 1st and 4th ticked show "2".
     */
    public void getNumber() {
        int num = 0;
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).isCheck) {
                num += 1;
            }
        }
        // Redraws every grid cell so the tick marks match the flags just counted.
        adapter.notifyDataSetChanged();
        tv_create_share_num.setText(num + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_share:
                if (goodsListBean != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only the text is copied. The ticked images are not read here.
                    cm.setText(goodsListBean.getTitle() + "\n\n【在售价】￥" + goodsListBean.getPrice() + "\n【券后价】￥" + goodsListBean.getCouponPrice() + "\n【免费下载安心惠下单】再返还￥" + goodsListBean.getCommission_y() + "\n【官方登录邀请码】" + goodsListBean.getAsk_code() + "\n-----------------" + "\n长按復·制这段描述，" + goodsListBean.getKl() + "，打开【taobao】即可抢购");
                    ToastUtils.shortToast("复制成功");
                }
                break;
            case R.id.iv_back:
                // Closes this screen and returns to the one that opened it.
                finish();
                break;
        }
    }
}
