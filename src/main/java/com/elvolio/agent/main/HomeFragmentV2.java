/*
 * Drives the home screen: a banner carousel, a middle ad, two horizontal brand rows, a tab pager
 * of per-tag item lists, and welcome dialogs. onActivityCreated creates the presenter, wires the
 * brand rows and listeners, then calls reloadAll, which fires five requests whose results come
 * back through the HomeDetailContract.View2 methods. Tag lists are cached in tagViews, keyed by
 * the HomeTag, and each tag object carries its own page counter, which createTagView sets and
 * showHomeItems advances. firstLoad limits the sign-in and first-enter dialogs to the first home
 * info this fragment receives, while the red packet check runs on every home info. Pull-to-refresh
 * and the two "change" buttons re-run requests that report through the same callbacks.
 */
package com.elvolio.agent.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.HomeBinding;
import com.elvolio.agent.brand.BrandListActivity;
import com.elvolio.agent.brand.ChannelBrandListActivity;
import com.elvolio.agent.client.TaskActivity;
import com.elvolio.agent.college.AgentCollegeActivity;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.main.adapter.BrandAdapter;
import com.elvolio.agent.main.adapter.HomeItemAdapter;
import com.elvolio.agent.main.contract.HomeDetailContract;
import com.elvolio.agent.main.home.HomeDetailPresenter;
import com.elvolio.agent.pojo.Advertisement;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.HomeItemInfo;
import com.elvolio.agent.pojo.HomeTag;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.Share;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.ScreenAdapter;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.dialog.ReceiveScoreDialog;
import com.elvolio.agent.widget.dialog.RedPacketDialog;
import com.elvolio.agent.widget.dialog.SignInDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentV2 extends BaseFragment<HomeDetailPresenter>
        implements View.OnClickListener, HomeDetailContract.View2 {
    private HomeBinding binding;
    /**
     * Last carousel list; its order matches the pictures given to the marquee, so the marquee's
     * current index picks the link to open on click.
     */
    private List<Advertisement> advertisements;
    /**
     * recommendAdapter fills the recommended brand row and channelAdapter the channel brand row;
     * both are padded to at least four entries.
     */
    private BrandAdapter recommendAdapter, channelAdapter;
    /**
     * Ad shown below the carousel; null hides its view and makes its click do nothing.
     */
    private Advertisement middleAd;
    /**
     * Created on the first share and reused for later ones.
     */
    private ShareDialog shareHelper;
    /**
     * True until the first home info arrives; it guards the one-time dialogs.
     */
    private boolean firstLoad = true;
    /**
     * One list view per tag; the pager reuses these instead of rebuilding lists, and setupTags
     * clears the map when a new tag list arrives.
     */
    private Map<HomeTag, CustomRecyclerView> tagViews = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_v2, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before initViews and reloadAll use it.
        presenter = new HomeDetailPresenter(this);
        initViews();
        initListeners();
        reloadAll();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_agent_college:
                startActivity(new Intent(hostActivity, AgentCollegeActivity.class));
                //代理商学院
                Analytics.trackEventWithValue(hostActivity, "home_agent_college", Analytics.positionJson(1));
                break;
            case R.id.fl_tools:
                RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/salesassistant/detail");
                //展会资料夹
                Analytics.trackEventWithValue(hostActivity, "exhibition_folder", Analytics.positionJson(1));
                break;
            case R.id.fl_business_card:
                RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/personal/detail");
                //个人名片
                Analytics.trackEventWithValue(hostActivity, "personal_card", Analytics.positionJson(1));
                break;
            case R.id.iv_user:
                // Posts 3 on the "tofragment" bus channel; the handling is done by whoever
                // subscribes to it.
                RxBus.getInstance().post("tofragment", 3);
                break;
            case R.id.fl_everyday_task:
                //每日任务
                ToastUtil.showToast(hostActivity, "每日任务");
                break;
            case R.id.change_recommend_brand:
                //换一批推荐品牌
                presenter.loadHomeInfo();
                Analytics.trackEventWithValue(hostActivity, "home_brand_change", Analytics.positionJson(1));
                break;
            case R.id.change_channel_brand:
                //换一批渠道品牌
                presenter.loadNews();
                break;
            case R.id.iv_middle_ad:
                if (middleAd != null) {
                    RouteUtils.openUrl(hostActivity, middleAd.getLink_url(), "");
                    Analytics.trackEventWithValue(hostActivity, Analytics.adType, Analytics.urlJson(middleAd.getLink_url(), 3));
                }
                break;
            case R.id.iv_right:
                //搜索
                startActivity(new Intent(hostActivity, SearchActivity.class).putExtra("type",
                        "全部"));
                Analytics.trackEventWithValue(hostActivity, "search", Analytics.positionJson(1));
                break;
            case R.id.autoRoll:
                //广告轮播
                int index = binding.marqueeView.getCurrentIndex();
                // The marquee index is used only when the list is non-empty, so a click before any
                // ads load is ignored.
                if (advertisements != null && advertisements.size() > 0) {
                    String link_url = advertisements.get(index).getLink_url();
                    RouteUtils.openUrl(hostActivity, link_url, "");
                    Analytics.trackEventWithValue(hostActivity, Analytics.adType, Analytics.urlJson(link_url, 2));
                }
                break;
            case R.id.ll_task:
                //任务
                try {
                    // A missing info or user object throws inside the try and is only logged; a
                    // level number of "1" posts 1 on the bus instead of opening TaskActivity.
                    if ("1".equals(binding.getInfo().getUser().getLevel_num())) {
                        RxBus.getInstance().post("tofragment", 1);
                    } else
                        startActivity(new Intent(hostActivity, TaskActivity.class));
                    Analytics.trackEventWithValue(hostActivity, "home_task", Analytics.positionJson(1));
                } catch (Exception e) {
                    Log.e(tag, "" + e);
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void showAdvertisements(List<Advertisement> advertisements) {
        //更新最新的轮播图
        this.advertisements = advertisements;
        List<String> pics = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Boolean> videos = new ArrayList<>();
        // Builds three parallel lists in ad order; an ad counts as video only when its link type
        // is exactly "video".
        for (int i = 0; i < advertisements.size(); i++) {
            String title = advertisements.get(i).getTitle();
            String pic = advertisements.get(i).getImage();
            boolean video = "video".equals(advertisements.get(i).getUrlLinkType());
            pics.add(pic);
            titles.add(title);
            videos.add(video);
        }
        binding.marqueeView.setDataWithVideoFlags(pics, titles, videos);
    }

    @Override
    public void showBrands(List<Brand> mBrands) {
        //加载最新的品牌
        recommendAdapter.clear();
        // Pads the incoming list itself with Brand(1) entries up to four; for example, two brands
        // get two padding entries, while four or more are shown unchanged.
        int length = mBrands.size();
        if (length < 4) {
            //小于4个品牌时要补充空数据
            for (int i = 0; i < 4 - length; i++) {
                mBrands.add(new Brand(1));
            }
        }
        recommendAdapter.addAll(mBrands);
    }

    @Override
    public void appendBrands(List<Brand> mBrands) {
        //加载最新的品牌
        channelAdapter.clear();
        // Same padding as showBrands, applied to the channel row.
        int length = mBrands.size();
        if (length < 4) {
            //小于4个品牌时要补充空数据
            for (int i = 0; i < 4 - length; i++) {
                mBrands.add(new Brand(1));
            }
        }
        channelAdapter.addAll(mBrands);

    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showHomeItems(List<HomeItemInfo> homeItems, HomeTag tag) {
        // Items for a tag with no cached view, such as one dropped by a later setupTags, are
        // discarded, and the tag's page stays as it was.
        CustomRecyclerView rv = tagViews.get(tag);
        if (rv != null) {
            // The page moves only when a batch is shown: 1 before the first batch, 2 once it
            // arrives, and so on for each later batch.
            tag.setPage(tag.getPage() + 1);
            HomeItemAdapter adapter = (HomeItemAdapter) rv.getAdapter();
            adapter.addAll(homeItems);
        }
    }

    @Override
    public void showHomeInfo(HomeInfo homeInfo) {
        // The binding receives the info even when it is null; everything below needs a non-null
        // info.
        binding.setInfo(homeInfo);
        if (homeInfo != null) {
            List<Brand> mBrands = homeInfo.getAgentBrand();
            List<HomeTag> tags = homeInfo.getTagList();
            if (tags != null) {
                // A new tag list rebuilds the pager and clears the cached tag views.
                setupTags(tags);
            }
            if (firstLoad) {
                int length = mBrands == null ? 0 : mBrands.size();
                // On the first info only: a first login today shows the sign-in dialog and defers
                // the first-enter check until it is dismissed; otherwise the check runs at once.
                // So the two dialogs never show together.
                if ("1".equals(homeInfo.getTodayFirstLogin())) {
                    //今日第一次登录显示签到对话框
                    SignInDialog dialog = new SignInDialog(hostActivity, homeInfo.getScoreNum());
                    dialog.show();
                    dialog.setOnDismissListener(dialogInterface -> onFirstLoginDismiss(homeInfo, length, dialogInterface));
                } else {
                    showFirstEnterDialog(homeInfo, length);
                }
                // Cleared after the branch, so later refreshes skip both dialogs.
                firstLoad = false;
            }
            // This check runs on every home info, not only the first; the amount comes back
            // through showMessage.
            if ("0".equals(homeInfo.getReceivePacketDialog())) {
                //该字段表示是否需要弹出红包，
                presenter.loadAmount();
            }
        }
    }

    /**
     * Runs when the sign-in dialog closes, so the first-enter dialog follows it instead of opening
     * on top of it.
     */
    final void onFirstLoginDismiss(HomeInfo homeInfo, int length, DialogInterface dialogInterface) {
        showFirstEnterDialog(homeInfo, length);
    }

    @Override
    public void showAdvertisement(Advertisement advertisement) {
        //加载轮播中间的广告图
        middleAd = advertisement;
        // The image view is shown only while an ad exists, and Glide loads the ad's image into it.
        if (middleAd != null) {
            binding.tvCenter.setVisibility(View.VISIBLE);
            Glide.with(hostActivity).load(advertisement.getImage()).into(binding.tvCenter);
        } else {
            binding.tvCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomeItem(HomeItemInfo item) {
        if (shareHelper == null) {
            // Built once, with the toolbar and mask layout given to the dialog, and reused for
            // every item shared later.
            shareHelper = new ShareDialog(hostActivity, "https://api.agentapp.example/webapp/agent/headline/detail", binding.toolbar, binding.maskLayout);
        }
        Share share = new Share();
        share.setTitle(item.getTitle());
        // The share link is the headline detail page for this item's id, with is_share=1 appended.
        share.setUrl("https://api.agentapp.example/webapp/agent/headline/detail" + "?id=" + item.getId() + "&is_share=1");
        share.setImg(item.getListImg());
        share.setHeader("资讯");
        // Items that give score for sharing use type "10"; all others use "news".
        share.setType(item.hasShareGetScore() ? "10" : "news");
        share.setId(item.getNewsId());
        shareHelper.showShare(share);
    }

    @Override
    public void showNewsList(List<News> newsList) {

    }

    /**
     * 初始化一些控件
     */
    private void initViews() {
        setupBrandLists();
        initExtras();
    }

    /**
     * 初始化一些事件
     */
    private void initListeners() {
        binding.setClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(refreshLayout -> finishRefresh(refreshLayout));
    }

    private void finishRefresh(RefreshLayout refreshLayout) {
        // The header closes after a 500 ms delay, whenever the five requests finish.
        refreshLayout.finishRefresh(500);
        reloadAll();
    }

    //请求最新的数据
    private void reloadAll() {
        // Also run on every pull-to-refresh; the home info that arrives again rebuilds the tag
        // pager.
        presenter.loadBanners();
        presenter.loadHomeInfo();
        presenter.loadNews();
        presenter.loadHomeList(1);
        presenter.loadMiddleBanner();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setBrandLoading(boolean loading) {

    }

    @Override
    public void setBrandLoadingMore(boolean loading) {
    }

    /**
     * The amount of the red packet opened by presenter.loadAmount.
     */
    @Override
    public void showMessage(String msg) {
        new RedPacketDialog(hostActivity, msg).show();
    }


    /**
     * 品牌列表
     */
    private void setupBrandLists() {
        // Pulling the recommended row left opens the full brand list; taps go to
        // openRecommendBrandDetail.
        binding.lvBrand.setOnPullLeftListener(() -> openBrandList());
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new BrandAdapter(hostActivity);
        binding.rvBrand.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(position -> openRecommendBrandDetail(position));
        //平台品牌
        binding.lvChannelBrand.setOnPullLeftListener(() -> openChannelBrandList());
        binding.rvChannelBrand.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        channelAdapter = new BrandAdapter(hostActivity, 1);
        binding.rvChannelBrand.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(position -> openChannelBrandDetail(position));
    }


    private void initExtras() {

    }

    final void openBrandList() {
        startActivity(new Intent(hostActivity, BrandListActivity.class));
        // The pull state is reset after starting the list, so the row can be pulled again on
        // return.
        binding.lvBrand.resetPullState();
    }

    private void openRecommendBrandDetail(int position) {
        Map<String, String> params = new HashMap<>(16);
        Brand brand = recommendAdapter.getAllData().get(position);
        // A brand with recommend type 1 returns before any page opens or any event is logged.
        if (brand.getRecommendType() == 1) {
            //推荐的品牌是空的
            return;
        }
        String id = brand.getId();
        params.put("id", id);
        RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/brand/detail", params);
        Analytics.trackEventWithValue(hostActivity, "brand_detail", Analytics.eventJson("brand", id, 3));
    }

    final void openChannelBrandList() {
        startActivity(new Intent(hostActivity, ChannelBrandListActivity.class));
        binding.lvChannelBrand.resetPullState();
    }

    private void openChannelBrandDetail(int position) {
        Map<String, String> params = new HashMap<>(16);
        Brand brand = channelAdapter.getAllData().get(position);
        // Same rule as the recommended row: recommend type 1 opens nothing.
        if (brand.getRecommendType() == 1) {
            //推荐的品牌是空的
            return;
        }
        String id = brand.getId();
        params.put("id", id);
        RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/channelagency/detail", params);
        Analytics.trackEventWithValue(hostActivity, "brand_detail", Analytics.eventJson("brand", id, 12));
    }

    private void showFirstEnterDialog(HomeInfo homeDetail, int length) {
        if ("1".equals(homeDetail.getFirstEnter()))
            new ReceiveScoreDialog(hostActivity).show();
    }


    private void setupTags(List<HomeTag> tags) {
        // The pager returns to its first page before its adapter and tabs are replaced.
        binding.mengceng.setCurrentItem(0);//页面显示第一页
        // Clearing the cache makes each tag of the new list build a fresh view and request its
        // first page.
        tagViews.clear();
        binding.mengceng.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Views come from createTagView, which returns the cached list when one exists, so
                // swiping back to a page keeps its items instead of loading them again.
                HomeTag tag = tags.get(position);
                CustomRecyclerView rv = createTagView(tag);
                container.addView(rv,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                return rv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in tagViews for reuse.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                // Each page object is its own view, so an identity comparison is enough.
                return v == o;
            }
        });
        // The tabs of the previous tag list go first, or each refresh would add them again.
        binding.tabSegment.reset();
        for (int i = 0; i < tags.size(); i++) {
            // Tab labels come from each tag's contents, gray when unselected and dark blue when
            // selected.
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(tags.get(i).getContents());
            tab.setTextColor(getResources().getColor(R.color.gray),
                    getResources().getColor(R.color.dark_blue));
            binding.tabSegment.addTab(tab);
        }
        // Sixteen dp converted to pixels, used both as the gap between tabs and as the bar's left
        // and right padding.
        int itemSpaceEms = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 16);
        binding.tabSegment.setHasIndicator(true);
        binding.tabSegment.setMode(0);
        binding.tabSegment.setItemSpaceInScrollMode(itemSpaceEms);
        // The tabs were added above by hand and the adapter defines no page titles, so the pager
        // is linked with false for adapter titles.
        binding.tabSegment.setupWithViewPager(binding.mengceng, false);
        binding.tabSegment.setPadding(itemSpaceEms, 0, itemSpaceEms, 0);
    }

    private CustomRecyclerView createTagView(HomeTag tag) {
        // The first call for a tag builds the list, caches it, sets the tag's page to 1 and
        // requests its first batch; later calls return the cached view and make no request.
        CustomRecyclerView rv = tagViews.get(tag);
        if (rv == null) {
            rv = new CustomRecyclerView(getContext());
            rv.setClipToPadding(false);
            // Bottom content padding with clipToPadding off lets items scroll through the padded
            // area rather than being clipped at its edge.
            rv.setContentPadding(0, 0, 0, ScreenAdapter.scaleHeight(100));
            rv.setLayoutManager(new LinearLayoutManager(hostActivity));
            HomeItemAdapter adapter = new HomeItemAdapter(hostActivity);
            adapter.setMore(R.layout.load_more_layout,
                    () -> loadTagItems(tag));
            adapter.setNoMore(R.layout.no_more_layout);
            adapter.setError(R.layout.error_layout);
            // The handler gets this adapter, so it reads the item from the list that was tapped.
            adapter.setOnItemClickListener(position -> openHomeItem(adapter, position));
            rv.setAdapter(adapter);
            tagViews.put(tag, rv);
            tag.setPage(1);
            presenter.loadTagItems(tag);
        }
        return rv;
    }

    private void loadTagItems(HomeTag tag) {
        presenter.loadTagItems(tag);
    }

    private void openHomeItem(HomeItemAdapter adapter, int position) {
        Map<String, String> params = new HashMap<>(16);
        params.put("id", adapter.getItem(position).getId());
        // Items that give score for sharing also pass their news id as homeRewards.
        if (adapter.getItem(position).hasShareGetScore()) {
            params.put("homeRewards", adapter.getItem(position).getNewsId());
        }
        // Types 1, 2 and 3 each open their own detail page; any other type opens nothing.
        if ("1".equals(adapter.getItem(position).getType())) {
            //品牌
            RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/brand/detail", params);
        } else if ("2".equals(adapter.getItem(position).getType())) {
            RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/vod/detail", params);
        } else if ("3".equals(adapter.getItem(position).getType())) {
            RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/headline/detail", params);
        }
    }
}
