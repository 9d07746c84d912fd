/*
 * Shows the shop home screen: a collapsing header with an image banner, a category grid, four
 * fixed shortcut images and sort buttons, above a two-column goods grid. initData starts two
 * independent requests. One fills the banner and category grid, and the other loads page 1 of the
 * goods list sorted by order_key and order. The radio group switches the sort and refetches page
 * 1. Toggle flags remember the next direction for each sortable column. The category grid,
 * shortcut images, goods items and QR scanner all lead to other activities, and a scan result is
 * opened in a web page.
 */
package com.ixrira.anxinhui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.SearchActivity;
import com.ixrira.anxinhui.activity.WebActivity;
import com.ixrira.anxinhui.activity.home.GoodsDetailsActivity;
import com.ixrira.anxinhui.activity.home.ListGoodsActivity;
import com.ixrira.anxinhui.activity.home.MsgActivity;
import com.ixrira.anxinhui.adapter.HomeAdapter;
import com.ixrira.anxinhui.adapter.HomeHeadAdapter;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.HomeBannerBean;
import com.ixrira.anxinhui.bean.HomeBean;
import com.ixrira.anxinhui.bean.HomeHeadBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.GlideImageLoader;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;
import com.ixrira.anxinhui.view.VerticalSwipeRefreshLayout;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Views are bound by annotation, so they can only be used after the base class has bound the
 * layout that setLayoutResourceID returns, before initView and initListner run.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_home_search)
    TextView tv_home_search;
    @BindView(R.id.rg_home)
    RadioGroup rg_home;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.rb_home_id)
    RadioButton rb_home_id;
    @BindView(R.id.rb_home_commission)
    RadioButton rb_home_commission;
    @BindView(R.id.rb_home_volume)
    RadioButton rb_home_volume;
    @BindView(R.id.rb_home_price)
    RadioButton rb_home_price;
    @BindView(R.id.swipeRefreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.banner_home)
    Banner banner_home;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.rv_head_home)
    RecyclerView rv_head_home;
    @BindView(R.id.iv_home_msg)
    ImageView iv_home_msg;
    @BindView(R.id.iv_home_qrcode)
    ImageView iv_home_qrcode;
    @BindView(R.id.iv_item_head_home_one)
    ImageView iv_item_head_home_one;
    @BindView(R.id.iv_item_head_home_two)
    ImageView iv_item_head_home_two;
    @BindView(R.id.iv_item_head_home_three)
    ImageView iv_item_head_home_three;
    @BindView(R.id.iv_item_head_home_four)
    ImageView iv_item_head_home_four;
    /**
     * Kept in a field so pull-to-refresh has one reusable callback that simply reruns initData.
     */
    private SwipeRefreshLayout.OnRefreshListener listener;
    /**
     * This adapter is given the lists field as its data, so positions in the goods grid match
     * indexes in lists.
     */
    private HomeAdapter adapter;
    private List<HomeBean.RetDataBean.GoodsListBean> lists = new ArrayList<>();//首页列表

    /**
     * 首页banner相关
     */
    private List<HomeBannerBean.RetDataBean.BannerBean> bannerBean = new ArrayList<>();//轮播图
    private List<HomeBannerBean.RetDataBean.CategoryBean> category = new ArrayList<>();//分类
    /**
     * Page number sent to the server. Every path shown resets it to 1, which clears lists when the
     * response arrives.
     */
    private int pageNum = 1;//分页
    private int pageSize = 10;
    /**
     * These "what" values tag requests in requestQueue and come back in each callback.
     * REQUEST_QR_CODE instead matches the scanner result in onActivityResult.
     */
    private static final int GET_HOME_BANNER = 1;
    private static final int GET_HOME_GOODS = 2;
    private static final int REQUEST_QR_CODE = 3;
    /**
     * Replaced by each banner response, but getheadGoodsList does not read it.
     */
    private List<HomeBannerBean.RetDataBean.GoodsBean.GoodsListBean> headGoods_list = new ArrayList<>();//商品列表
    private String token;
    private HomeHeadAdapter headAdapter;//头部分类的Adapter
    /**
     * Remembers the sort last sent by getData. The values in use are "id", "commission", "volume"
     * and "price", with "asc" or "desc".
     */
    private String order_key;//排序关键词
    private String order;//排序方式
    /**
     * Each flag holds the direction the next tap on its button will request: false means ascending
     * next, true means descending next.
     */
    private boolean isCommission = false;
    private boolean isVolume = false;
    private boolean isPrice = false;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_home;
    }

    /**
     * Wires the refresh gesture, toolbar behavior, banner, both grids and their click handlers.
     * Both adapters start with no data and are filled later through setNewData.
     */
    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);//当前Activity使用toolbar来代替系统的ActionBar
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);//设置收缩后Toolbar上字体的样式
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#ffffff"));   //设置title的颜色
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses. With a 400 px banner, an offset of -400 or lower paints the toolbar solid,
        // and anything above it leaves the toolbar fully transparent.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //banner完全滑出后toolbar变为不透明
                if (verticalOffset <= -banner_home.getHeight()) {
                    mToolbar.setBackgroundColor(Color.parseColor("#de3023"));
                } else {
                    mToolbar.setBackgroundColor(Color.parseColor("#00000000"));
                }
                // Pull-to-refresh is allowed only when the header is fully expanded, so a downward
                // drag on a partly collapsed header expands it instead of refreshing.
                if (verticalOffset < 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        iv_item_head_home_one.setOnClickListener(this);
        iv_item_head_home_two.setOnClickListener(this);
        iv_item_head_home_three.setOnClickListener(this);
        iv_item_head_home_four.setOnClickListener(this);
        iv_home_msg.setOnClickListener(this);
        // Marks the default "id" sort before any data arrives, matching the sort initData
        // requests.
        rb_home_id.setChecked(true);
        banner_home.setIndicatorGravity(BannerConfig.RIGHT);//设置指示器位置（当banner模式中有指示器时）
        banner_home.setImageLoader(new GlideImageLoader());
        // Goods are shown two per row, and categories five per row in the grid below.
        rv_home.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HomeAdapter(getContext(), R.layout.item_home, null);
        rv_home.setAdapter(adapter);

        rv_head_home.setLayoutManager(new GridLayoutManager(getContext(), 5));
        headAdapter = new HomeHeadAdapter(getContext(), R.layout.item_head_home, null);
        rv_head_home.setAdapter(headAdapter);
        /**
         * 点击Item事件
         */
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ListGoodsActivity.class);
                // Position indexes the category field directly. This works because getCategoryDate
                // builds the grid from category in the same order. Type 0 together with the
                // category id marks a category list, unlike the fixed shortcuts in onClick.
                intent.putExtra("title", category.get(position).getName());
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // Sends the whole goods bean as an extra, so the bean type must be serializable or
                // parcelable for the intent.
                intent.putExtra("GoodsListBean", lists.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Banner auto-scrolling follows the fragment's visibility: it starts in onStart and stops in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner_home.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner_home.stopAutoPlay();
    }

    /**
     * Attaches the search, sort and QR handlers. Banner taps are registered with an empty handler.
     */
    @Override
    protected void initListner() {
        tv_home_search.setOnClickListener(this);
        rg_home.setOnCheckedChangeListener(HomeCheckListener);
        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        iv_home_qrcode.setOnClickListener(this);
    }

    /**
     * Also runs on every pull-to-refresh. It rereads the token, returns to page 1 with the default
     * "id" ascending sort, and reloads both the header and the goods list.
     */
    @Override
    protected void initData() {
        token = PrefUtils.getUserId(getContext());
        pageNum = 1;
        rb_home_id.setChecked(true);
        // The two requests are independent and can finish in either order. Each callback touches
        // only its own part of the screen.
        getHeadData();
        getData(pageNum, "id", "asc");
        order_key = "id";
        order = "asc";
    }

    /**
     * 请求首页轮播图和头部信息
     */
    private void getHeadData() {
        // Sends no parameters. Only a response with status 1 updates the screen, while network
        // failures are silently ignored.
        Request<String> mRequest = NoHttp.createStringRequest("http://m.shop.example/api.php");
        requestQueue.add(GET_HOME_BANNER, mRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("status");
                    if (code == 1) {
                        Gson gson = new Gson();
                        HomeBannerBean homeBannerBean = gson.fromJson(result, HomeBannerBean.class);
                        // These three fields are replaced with the parsed lists before the views
                        // are rebuilt from them. The category click handler reads the new category
                        // list afterward.
                        bannerBean = homeBannerBean.getRet_data().getBanner();
                        category = homeBannerBean.getRet_data().getCategory();
                        headGoods_list = homeBannerBean.getRet_data().getGoods().getGoods_list();
                        // Any exception in parsing or in these setters is caught below and only
                        // logged, so part of the header may stay stale.
                        getBeannerDate();
                        getCategoryDate();
                        getheadGoodsList();
                    } else {
                        ToastUtils.shortToast("请求错误，请稍等重试!");
                    }
                } catch (Exception e) {
                    MyLog.testLog("报错:" + e.toString());
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * 设置头部图片
     */
    private void getheadGoodsList() {
        // Sets four bundled images whatever the response contains.
        iv_item_head_home_one.setImageResource(R.mipmap.export_1);
        iv_item_head_home_two.setImageResource(R.mipmap.export_2);
        iv_item_head_home_three.setImageResource(R.mipmap.export_3);
        iv_item_head_home_four.setImageResource(R.mipmap.export_4);
    }

    /**
     * 分类
     */
    private void getCategoryDate() {
        // Turns each server category into a grid item carrying its id, its name as the title and
        // an absolute image URL, keeping the server's order.
        List<HomeHeadBean> headLists = new ArrayList<>();
        headLists.clear();

        for (int i = 0; i < category.size(); i++) {
            HomeHeadBean bean = new HomeHeadBean();
            bean.setId(category.get(i).getId());
            bean.setTitle(category.get(i).getName());
            // The server sends relative image paths. For example, a pic of "a.png" becomes
            // Constants.BASE_URL followed by "a.png".
            bean.setImg(Constants.BASE_URL + category.get(i).getPic());
            headLists.add(bean);
        }
        // Replaces the whole grid, so categories from an earlier response do not remain.
        headAdapter.setNewData(headLists);
    }


    /**
     * 轮播图
     */
    private void getBeannerDate() {

        // Collects one absolute image URL per banner entry, in server order.
        ArrayList<String> imgs = new ArrayList<>();
        imgs.clear();
        for (int i = 0; i < bannerBean.size(); i++) {
            imgs.add(Constants.BASE_URL + bannerBean.get(i).getPic());
        }
        // The banner must be restarted after setImages so the new image list is shown.
        banner_home.setImages(imgs);
        banner_home.start();
    }

    /**
     * * 请求列表数据
     *
     * @param pageNum   页数
     * @param order_key 排序关键词
     * @param order     排序方式
     */
    private void getData(final int pageNum, String order_key, String order) {
        // pageNum is final because the response callbacks below read it to decide whether to clear
        // the list and stop the refresh spinner.
        Request<String> mRequest = NoHttp.createStringRequest(Constants.HOME_GOODS_URL);
        mRequest.add("token", token);
        mRequest.add("page", pageNum);
        mRequest.add("order_key", order_key);
        mRequest.add("order", order);
        // Records the requested sort immediately, before any response arrives.
        this.order_key = order_key;
        this.order = order;
        // The token is masked in this log line and never written out.
        MyLog.testLog("首页商品:" + Constants.HOME_GOODS_URL + "?page=" + pageNum + "&order_key=" + order_key + "&order=" + order + "&token=***" + "&page_size=1");
        requestQueue.add(GET_HOME_GOODS, mRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The loading dialog covers every goods request and is always dismissed in
                // onFinish, which runs after both success and failure.
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("status");
                    if (code == 1) {
                        Gson gson = new Gson();
                        HomeBean bean = gson.fromJson(result, HomeBean.class);
                        List<HomeBean.RetDataBean.GoodsListBean> goods_list = bean.getRet_data().getGoods_list();
                        // An empty page ends load-more and leaves the current list unchanged. A
                        // non-empty page 1 replaces the list, and later pages would be appended.
                        if (goods_list.size() > 0) {
                            if (pageNum == 1) {
                                lists.clear();
                            }
                            lists.addAll(goods_list);
                            // Hands the same lists instance back to the adapter, keeping its
                            // positions aligned with lists for the item click handler.
                            adapter.setNewData(lists);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        // When status is not 1, the server's msg is shown and load-more is ended
                        // as for an empty page.
                        ToastUtils.shortToast(json.getString("msg"));
                        adapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    MyLog.testLog("错误:" + e.toString());
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only a toast is shown here. The spinner is still cleared by onFinish.
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
            }

            @Override
            public void onFinish(int what) {
                loading.dismiss();
                // Only a page-1 load could come from pull-to-refresh, so only then is the top
                // spinner stopped.
                if (pageNum == 1) {
                    closeTopLoding();
                }

            }
        });
    }

    /**
     * Dispatches taps on the search bar, the message icon, the QR icon and the four shortcut
     * images.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_qrcode:
                // Started for a result so the decoded text comes back to onActivityResult under
                // REQUEST_QR_CODE.
                final Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_QR_CODE);
                break;
            case R.id.tv_home_search:
                SearchActivity.goSearchActivity(getContext());
                break;
            case R.id.iv_home_msg:
                Intent msgIntent = new Intent(getContext(), MsgActivity.class);
                startActivity(msgIntent);
                break;
            case R.id.iv_item_head_home_one:
                Intent intentOne = new Intent(getContext(), ListGoodsActivity.class);
                intentOne.putExtra("title", "9.9包邮");
                // The shortcuts send an empty id and a type from 1 to 4 in place of a category, so
                // the list screen is chosen by type alone.
                intentOne.putExtra("id", "");
                intentOne.putExtra("type", 1);
                startActivity(intentOne);

                break;
            case R.id.iv_item_head_home_two:
                Intent intentTwo = new Intent(getContext(), ListGoodsActivity.class);
                intentTwo.putExtra("title", "天猫国际");
                intentTwo.putExtra("id", "");
                intentTwo.putExtra("type", 2);
                startActivity(intentTwo);
                break;
            case R.id.iv_item_head_home_three:
                Intent intentTree = new Intent(getContext(), ListGoodsActivity.class);
                intentTree.putExtra("title", "聚划算");
                intentTree.putExtra("id", "");
                intentTree.putExtra("type", 3);
                startActivity(intentTree);
                break;
            case R.id.iv_item_head_home_four:
                Intent intentFour = new Intent(getContext(), ListGoodsActivity.class);
                intentFour.putExtra("title", "爆款推荐");
                intentFour.putExtra("id", "");
                intentFour.putExtra("type", 4);
                startActivity(intentFour);
                break;
        }
    }

    /**
     * Handles the sort radio buttons. Choosing "id" refetches page 1 at once and resets the other
     * arrows to neutral. The other three buttons only install a click handler when checked. That
     * handler flips direction on each tap, fetches page 1 and resets the arrows of the other two
     * columns.
     */
    private RadioGroup.OnCheckedChangeListener HomeCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_home_id:
                    pageNum = 1;
                    getData(pageNum, "id", "asc");
                    order_key = "id";
                    order = "asc";
                    // One drawable is shared by all three buttons. Its bounds must be set by hand
                    // because setCompoundDrawables draws with the drawable's own bounds.
                    Drawable drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                    drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                    rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                    rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                    rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                    break;
                case R.id.rb_home_commission:
                    // A new handler replaces any earlier one on this button. Each run reads and
                    // flips isCommission. Starting from false, the first tap requests ascending
                    // with the second icon, and the next tap requests descending with the first
                    // icon.
                    rb_home_commission.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            Drawable drawable_n;
                            // In this handler and the two below, the first sort icon shows
                            // descending and the second shows ascending.
                            if (isCommission) {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                                getData(pageNum, "commission", "desc");
                                order_key = "commission";
                                order = "desc";
                                isCommission = false;
                            } else {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                                getData(pageNum, "commission", "asc");
                                order_key = "commission";
                                order = "asc";
                                isCommission = true;
                            }
                            // Only the other two columns are reset, so this button keeps the arrow
                            // just set above.
                            drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                            rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                            rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                        }
                    });
                    break;
                case R.id.rb_home_volume:
                    // Works like the commission handler, but for the "volume" key and the isVolume
                    // flag.
                    rb_home_volume.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            Drawable drawable_n;
                            if (isVolume) {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                                getData(pageNum, "volume", "desc");
                                order_key = "volume";
                                order = "desc";
                                isVolume = false;
                            } else {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                                getData(pageNum, "volume", "asc");
                                order_key = "volume";
                                order = "asc";
                                isVolume = true;
                            }

                            drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                            rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                            rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                        }
                    });
                    break;
                case R.id.rb_home_price:
                    // Works like the commission handler, but for the "price" key and the isPrice
                    // flag.
                    rb_home_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            Drawable drawable_n;
                            if (isPrice) {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                                getData(pageNum, "price", "desc");
                                order_key = "price";
                                order = "desc";
                                isPrice = false;
                            } else {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                                getData(pageNum, "price", "asc");
                                order_key = "price";
                                order = "asc";
                                isPrice = true;
                            }

                            drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                            rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                            rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                        }
                    });
                    break;
            }
            // Runs on every check change, including the three cases that only install a handler.
            // It scrolls to the top and redraws the current items while any new request is still
            // in flight.
            rv_home.smoothScrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Starts the top refresh spinner. The change is posted to the layout's message queue so it
     * runs on the UI thread after pending work there.
     */
    public void openTopLoding() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Stops the spinner. getData calls it when a page-1 request finishes, posting it the same way.
     */
    public void closeTopLoding() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan can return no intent, so null data is skipped. The scanned text is
        // opened as-is in the web screen.
        if (requestCode == REQUEST_QR_CODE && data != null) {
            String result = data.getStringExtra("result");
            WebActivity.goWebAcivity(getContext(),"扫码",result);
        }
    }
}
