/*
 * Drives a shop home screen: a collapsing header with an image carousel, a grid of category icons
 * and four fixed promotion images, above a two-column goods grid that can be pulled to refresh,
 * paged with load-more and re-sorted by id, commission, volume or price. initView runs
 * loadFirstData, which builds the adapters and queues two requests: getHeadData for the carousel
 * and categories, and getFirstData for page 1 of goods in id ascending order. The fields pageNum,
 * order_key and order hold the shared paging state. Pull-down and every sort change reset pageNum
 * to 1 through getRefreshData, while load-more increments it and calls getData with the stored
 * sort. Header taps, search, messages and the QR scanner open other activities, and a scanned
 * result opens in a web page only when it is an http or https address with a host.
 */
package com.ixrira.anxinhui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.ixrira.anxinhui.activity.home.ListGoodsActivity;
import com.ixrira.anxinhui.activity.home.MsgActivity;
import com.ixrira.anxinhui.adapter.Home2Adapter;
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

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the promotion images, search box, message icon and QR icon
 * all share one onClick switch keyed by view id.
 */
public class Home2Fragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.iv_home_msg)
    ImageView iv_home_msg;
    @BindView(R.id.tv_home_search)
    TextView tv_home_search;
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
    @BindView(R.id.rb_home_id)
    RadioButton rb_home_id;
    @BindView(R.id.rb_home_volume)
    RadioButton rb_home_volume;
    @BindView(R.id.rb_home_price)
    RadioButton rb_home_price;
    @BindView(R.id.rb_home_commission)
    RadioButton rb_home_commission;
    @BindView(R.id.rg_home)
    RadioGroup rg_home;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.rv_head_home)
    RecyclerView rv_head_home;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner_home)
    Banner banner_home;
    /**
     * Backing list for the goods grid. getFirstData appends to it and wraps it in a new
     * Home2Adapter, while refresh and load-more go through the adapter's own refresh and add
     * methods instead.
     */
    private List<HomeBean.RetDataBean.GoodsListBean> lists = new ArrayList<>();
    private Home2Adapter adapter;
    private HomeHeadAdapter headAdapter;
    /**
     * Replaced wholesale by getHeadData. category must keep the same order as the head grid's
     * items, because the item click reads it by position.
     */
    private List<HomeBannerBean.RetDataBean.BannerBean> bannerBean=new ArrayList<>();
    private List<HomeBannerBean.RetDataBean.CategoryBean> category=new ArrayList<>();
    /**
     * Current goods page, starting at 1. Refresh and sort changes reset it to 1, load-more raises
     * it, and getData's failure path lowers it again so the failed page is retried next time.
     */
    private int pageNum=1;
    private int pageSize=10;
    private List<HomeBannerBean.RetDataBean.GoodsBean.GoodsListBean> headGoods_list=new ArrayList<>();
    /**
     * Request codes passed as the what argument to requestQueue.add: one for the header request
     * and one shared by all three goods requests.
     */
    private static final int GET_HOME_BANNER=1;
    private static final int GET_HOME_GOODS=2;
    /**
     * Current sort, sent with load-more requests. Each sort change sets both fields together, so
     * later pages keep the same order.
     */
    private String order_key;
    private String order;
    /**
     * Direction toggles for the three sortable buttons. false means the next tap sorts ascending;
     * true means it sorts descending.
     */
    private boolean isCommission=false;
    private boolean isVolume=false;
    private boolean isPrice=false;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private String token;
    /**
     * Request code for the scanner, matched in onActivityResult.
     */
    private static final int REQUEST_QR_CODE = 3;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_home_2;
    }

    @Override
    protected void initView() {
        // The stored user id is sent as the token parameter of every goods request.
        token = PrefUtils.getUserId(getContext());
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#ffffff"));
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. Once it reaches minus the banner height, the toolbar turns opaque red;
        // otherwise it stays fully transparent. With a 400 px banner, an offset of -399 keeps it
        // clear and -400 paints it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset<=-banner_home.getHeight()){
                    mToolbar.setBackgroundColor(Color.parseColor("#de3023"));
                }else{
                    mToolbar.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        });
        iv_item_head_home_one.setOnClickListener(this);
        iv_item_head_home_two.setOnClickListener(this);
        iv_item_head_home_three.setOnClickListener(this);
        iv_item_head_home_four.setOnClickListener(this);
        iv_home_msg.setOnClickListener(this);
        // Marks id as the initial sort, matching the id ascending request that loadFirstData
        // sends.
        rb_home_id.setChecked(true);
        loadFirstData();//第一次加载
        // Installs the refresh and load-more handlers after the first requests are queued.
        setPullRefresher();
    }
    /**
     * Sets up the banner, the five-column category grid and the two-column goods grid, then queues
     * the header request and the first-page request. The head adapter starts with null data and is
     * filled by getCategoryDate once the header response arrives.
     */
    private void loadFirstData() {
        //轮播适配器
        banner_home.setIndicatorGravity(BannerConfig.RIGHT);
        banner_home.setImageLoader(new GlideImageLoader());
        //设置头像适配器
        rv_head_home.setLayoutManager(new GridLayoutManager(getContext(), 5));
        headAdapter = new HomeHeadAdapter(getContext(), R.layout.item_head_home, null);
        rv_head_home.setAdapter(headAdapter);
        rv_home.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new Home2Adapter(getContext(), lists);
        rv_home.setAdapter(adapter);
        // position indexes category directly, so this relies on getCategoryDate building the
        // adapter's items from category in the same order. Category items open the list with type
        // 0 and their own id.
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ListGoodsActivity.class);
                intent.putExtra("title", category.get(position).getName());
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        token = PrefUtils.getUserId(getContext());
        pageNum=1;
        getHeadData();
        // The stored sort is written after the request is queued; the request already carries id
        // and asc as arguments.
        getFirstData(pageNum,"id","asc");
        order_key = "id";
        order = "asc";
    }
    /**
     * Loads a goods page, appends it to lists, then rebuilds the layout manager and adapter around
     * the grown list. The pageNum parameter shadows the field. An empty page or a status other
     * than 1 only closes the load-more footer, and a network failure only shows a toast.
     */
    private void getFirstData(final int pageNum, String order_key, String order) {
        Request<String> request = NoHttp.createStringRequest(Constants.HOME_GOODS_URL);
        request.add("token",token);
        request.add("page",pageNum);
        request.add("order_key",order_key);
        request.add("order",order);
        requestQueue.add(GET_HOME_GOODS, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The inherited loading indicator is dismissed in onFinish, which NoHttp calls
                // after either onSucceed or onFailed.
                loading.show();
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    // status 1 marks success. Any other value comes with a msg, which is shown to
                    // the user.
                    if (json.getInt("status") == 1) {
                        Gson gson = new Gson();
                        HomeBean bean = gson.fromJson(result, HomeBean.class);
                        List<HomeBean.RetDataBean.GoodsListBean> goods_list = bean.getRet_data().getGoods_list();
                        if(goods_list.size()>0) {
                            lists.addAll(goods_list);
                            rv_home.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            adapter = new Home2Adapter(getContext(), lists);
                            rv_home.setAdapter(adapter);
                        }else {
                            swipeRefreshLayout.finishLoadMore();
                        }

                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                        swipeRefreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    MyLog.testLog("错误:" + e.toString());
                    ToastUtils.shortToast("请求错误，请稍等重试!");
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

    /**
     * 滑动刷新
     */
    private void setPullRefresher() {
        // Pull-down uses a Material header and pull-up a classic footer. Both handlers below share
        // the pageNum, order_key and order fields.
        swipeRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        swipeRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always returns to page 1 in id ascending order and checks the id
                // button, whatever sort was active before.
                pageNum = 1;
                rb_home_id.setChecked(true);
                order_key = "id";
                order = "asc";
                getRefreshData(1, order_key, order);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent, and getData's failure path lowers it again.
                // For example, at page 2 this asks for page 3, and if that request fails pageNum
                // returns to 2.
                pageNum++;
                getData(pageNum,order_key,order);
            }
        });
    }
    /**
     * Fetches a page and replaces the grid contents through adapter.refresh; used by pull-down and
     * by every sort change. Every outcome closes the refresh header. It closes after 200 ms when
     * goods arrived, and at once when the page was empty, the status was not 1, parsing threw or
     * the network failed.
     */
    private void getRefreshData(final int pageNum,final String order_key, String order) {
        Request<String> request = NoHttp.createStringRequest(Constants.HOME_GOODS_URL);
        request.add("token",token);
        request.add("page",pageNum);
        request.add("order_key",order_key);
        request.add("order",order);
        requestQueue.add(GET_HOME_GOODS, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("status") == 1) {
                        Gson gson = new Gson();
                        HomeBean bean = gson.fromJson(result, HomeBean.class);
                        List<HomeBean.RetDataBean.GoodsListBean> goods_list = bean.getRet_data().getGoods_list();
                        if(goods_list.size()>0) {
                            adapter.refresh(goods_list);
                            swipeRefreshLayout.finishRefresh(200);
                        }else {
                            swipeRefreshLayout.finishRefresh(0);
                        }

                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                        swipeRefreshLayout.finishRefresh(0);
                    }
                } catch (Exception e) {
                    MyLog.testLog("错误:" + e.toString());
                    ToastUtils.shortToast("请求错误，请稍等重试!");
                    swipeRefreshLayout.finishRefresh(0);
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
                swipeRefreshLayout.finishRefresh(0);
            }
            @Override
            public void onFinish(int what) {
                loading.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carousel auto-play runs only while the fragment is started; onStop pauses it.
        banner_home.startAutoPlay();
    }
    @Override
    public void onStop() {
        super.onStop();
        banner_home.stopAutoPlay();
    }

    @Override
    protected void initListner() {
        // Routes the search box and QR icon to onClick and the sort buttons to HomeCheckListener.
        // The promotion images and message icon are wired in initView.
        tv_home_search.setOnClickListener(this);
        rg_home.setOnCheckedChangeListener(HomeCheckListener);
        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        iv_home_qrcode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    /**
     * Fetches banners, categories and header goods from a fixed address with no parameters. On
     * status 1 it replaces the three lists and redraws the carousel, category grid and promotion
     * images. Network failures pass silently, and parse errors are only logged.
     */
    private void getHeadData() {
        Request<String> request = NoHttp.createStringRequest("http://m.shop.example/api.php");
        requestQueue.add(GET_HOME_BANNER, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    if(json.getInt("status")==1){
                        Gson gson = new Gson();
                        HomeBannerBean homeBannerBean = gson.fromJson(result, HomeBannerBean.class);
                        bannerBean = homeBannerBean.getRet_data().getBanner();
                        category = homeBannerBean.getRet_data().getCategory();
                        headGoods_list = homeBannerBean.getRet_data().getGoods().getGoods_list();
                        getBeannerDate();//设置轮播
                        getCategoryDate();//设置头像
                        getheadGoodsList();//设置 头部商品
                    }else{
                        ToastUtils.shortToast("请求错误，请稍等重试!");
                    }
                } catch (Exception e) {
                    MyLog.testLog("报错:"+e.toString());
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
     * Sets the four promotion images from bundled resources. Their taps are handled in onClick
     * with types 1 to 4.
     */
    private void getheadGoodsList() {
        iv_item_head_home_one.setImageResource(R.mipmap.export_1);
        iv_item_head_home_two.setImageResource(R.mipmap.export_2);
        iv_item_head_home_three.setImageResource(R.mipmap.export_3);
        iv_item_head_home_four.setImageResource(R.mipmap.export_4);
    }
    /**
     * 获取头像中的数据
     */
    private void getCategoryDate() {
        // Converts each category into a HomeHeadBean whose image URL is BASE_URL followed by the
        // relative pic path. It keeps category order so positions match the item click handler.
        // setNewData replaces the grid's items, so an empty category list clears the grid.
        List<HomeHeadBean> headLists = new ArrayList<>();
        headLists.clear();
        for(int i=0;i<category.size();i++){
            HomeHeadBean bean = new HomeHeadBean();
            bean.setId(category.get(i).getId());
            bean.setTitle(category.get(i).getName());
            bean.setImg(Constants.BASE_URL+category.get(i).getPic());
            headLists.add(bean);
        }
        headAdapter.setNewData(headLists);
    }
    /**
     * 设置轮播图片
     */
    private void getBeannerDate() {
        // Builds absolute image URLs the same way, BASE_URL plus each banner's pic, then sets them
        // and starts the carousel again.
        ArrayList<String> imgs=new ArrayList<>();
        imgs.clear();
        for(int i=0;i<bannerBean.size();i++){
            imgs.add(Constants.BASE_URL+bannerBean.get(i).getPic());
        }
        banner_home.setImages(imgs);
        banner_home.start();
    }
    /**
     * Load-more request. When goods arrive, it appends the page with adapter.add and closes the
     * footer after 200 ms. It also stores the sort it was called with, so the fields match what
     * was sent.
     */
    private void getData(int pageNum,String order_key,String order) {
        Request<String> request = NoHttp.createStringRequest(Constants.HOME_GOODS_URL);
        request.add("token",token);
        request.add("page",pageNum);
        request.add("order_key",order_key);
        request.add("order",order);
        this.order_key=order_key;
        this.order=order;
        // Debug log of the request URL, with the token masked.
        MyLog.testLog("首页商品:"+ Constants.HOME_GOODS_URL+"?page="+pageNum+"&order_key="+order_key+"&order="+order+"&token=***"+"&page_size="+1);
        requestQueue.add(GET_HOME_GOODS, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    if(json.getInt("status")==1){
                        Gson gson = new Gson();
                        HomeBean bean = gson.fromJson(result, HomeBean.class);
                        List<HomeBean.RetDataBean.GoodsListBean> goods_list = bean.getRet_data().getGoods_list();
                        if(goods_list.size()>0) {
                            adapter.add(goods_list);
                            swipeRefreshLayout.finishLoadMore(200);
                        }else {
                            swipeRefreshLayout.finishLoadMore();
                        }
                    }else{
                        ToastUtils.shortToast(json.getString("msg"));
                        swipeRefreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    MyLog.testLog("错误:"+e.toString());
                    ToastUtils.shortToast("请求错误，请稍等重试!");
                    // A parse error is routed into onFailed, so the page number is rolled back
                    // just as for a network failure.
                    onFailed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Qualified so it lowers the field rather than getData's pageNum parameter,
                // undoing the increment made in onLoadMore.
                Home2Fragment.this.pageNum--;
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * RadioGroup的选择事件
     */
    private RadioGroup.OnCheckedChangeListener HomeCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // The id case refreshes at once and resets the other three buttons to the neutral
            // arrow icon. The other three cases each install a click handler on their button. Taps
            // on that button, including repeat taps while it stays checked, run the handler, which
            // sends the sorted refresh and flips the direction.
            switch (checkedId) {
                case R.id.rb_home_id:
                    pageNum=1;
                    getRefreshData(1,"id","asc");
                    order_key="id";
                    order="asc";
                    Drawable drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                    drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                    rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                    rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                    rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                    break;
                case R.id.rb_home_commission:
                    rb_home_commission.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum=1;
                            Drawable drawable_n;
                            // Worked example, starting with isCommission false. The first tap
                            // shows sel_two, requests commission ascending and sets the flag. The
                            // next tap shows sel_one, requests descending and clears the flag, so
                            // taps alternate asc, desc, asc.
                            if (isCommission) {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                                //降序
                                getRefreshData(1,"commission","desc");
                                order_key="commission";
                                order="desc";
                                isCommission = false;
                            } else {
                                Drawable drawableSelected = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
                                rb_home_commission.setCompoundDrawables(null, null, drawableSelected, null);
                                //升序
                                getRefreshData(1,"commission","asc");
                                order_key="commission";
                                order="asc";
                                isCommission = true;
                            }
                            // Resets the other two sortable buttons to the neutral icon so only
                            // the active one shows a direction.
                            drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                            rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                            rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                        }
                    });

                    break;
                case R.id.rb_home_volume:
                    rb_home_volume.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum=1;
                            Drawable drawable_n;
                            // Same toggle as commission, driven by isVolume and sending volume as
                            // the sort key.
                            if (isVolume) {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                                //降序
                                getRefreshData(1,"volume","desc");
                                order_key="volume";
                                order="desc";
                                isVolume = false;
                            } else {
                                Drawable drawableSelected = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
                                rb_home_volume.setCompoundDrawables(null, null, drawableSelected, null);
                                //升序
                                getRefreshData(1,"volume","asc");
                                order_key="volume";
                                order="asc";
                                isVolume = true;
                            }
                            // Clears the direction icons on commission and price so only volume
                            // shows one.
                            drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                            rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                            rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                        }
                    });
                    break;
                case R.id.rb_home_price:
                    rb_home_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum=1;
                            Drawable drawable_n;
                            // Same toggle again, driven by isPrice and sending price as the sort
                            // key.
                            if (isPrice) {
                                drawable_n = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                                rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                                //降序
                                getRefreshData(1,"price","desc");
                                order_key="price";
                                order="desc";
                                isPrice = false;
                            } else {
                                Drawable drawableSelected = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
                                rb_home_price.setCompoundDrawables(null, null, drawableSelected, null);
                                //升序
                                getRefreshData(1,"price","asc");
                                order_key="price";
                                order="asc";
                                isPrice = true;
                            }
                            // Clears the direction icons on commission and volume so only price
                            // shows one.
                            drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                            rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                            rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                        }
                    });
                    break;
                default:
                    break;
            }
            // Runs for every check change, scrolling the grid back to the top so the new first
            // page is in view.
            rv_home.smoothScrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onClick(View v) {
        // The four promotion images open the goods list with an empty id and types 1 to 4, which
        // set them apart from category entries that use type 0.
        switch (v.getId()) {
            case R.id.iv_home_qrcode:
                Intent captureIntent = new Intent(getContext(), CaptureActivity.class);
                // Started for a result, so the scanned text comes back to onActivityResult under
                // REQUEST_QR_CODE.
                startActivityForResult(captureIntent, REQUEST_QR_CODE);
                break;
            case R.id.tv_home_search:
                SearchActivity.goSearchActivity(getContext());
                break;
            case R.id.iv_home_msg:
                Intent msgIntent = new Intent(getContext(), MsgActivity.class);
                startActivity(msgIntent);
                break;
            case R.id.iv_item_head_home_one:
                Intent intent = new Intent(getContext(), ListGoodsActivity.class);
                intent.putExtra("title", "9.9包邮");
                intent.putExtra("id", "");
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_item_head_home_two:
                Intent tianmaoIntent = new Intent(getContext(), ListGoodsActivity.class);
                tianmaoIntent.putExtra("title", "天猫国际");
                tianmaoIntent.putExtra("id", "");
                tianmaoIntent.putExtra("type", 2);
                startActivity(tianmaoIntent);
                break;
            case R.id.iv_item_head_home_three:
                Intent juhuasuanIntent = new Intent(getContext(), ListGoodsActivity.class);
                juhuasuanIntent.putExtra("title", "聚划算");
                juhuasuanIntent.putExtra("id", "");
                juhuasuanIntent.putExtra("type", 3);
                startActivity(juhuasuanIntent);
                break;
            case R.id.iv_item_head_home_four:
                Intent baoyouIntent = new Intent(getContext(), ListGoodsActivity.class);
                baoyouIntent.putExtra("title", "爆款推荐");
                baoyouIntent.putExtra("id", "");
                baoyouIntent.putExtra("type", 4);
                startActivity(baoyouIntent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that returns no data is ignored. Otherwise the scanner's text is read from the
        // result extra and opened in WebActivity only when isWebUrl accepts it.
        if (requestCode == REQUEST_QR_CODE && data != null) {
            String result = data.getStringExtra("result");
            if (isWebUrl(result)) {
                WebActivity.goWebAcivity(getContext(), "扫码", result);
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return scheme != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null;
    }
}
