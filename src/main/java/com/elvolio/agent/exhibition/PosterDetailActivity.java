/*
 * Shows posters in a swipeable pager, with back and forward controls, sharing, saving to the
 * gallery and an invitation QR code. The URLs and start index come from the intent. Each URL
 * becomes an ImageView in pageViews, loaded with Glide and served by pagerAdapter, and page
 * changes update currentIndex and the bound back/forward flags. Sharing and saving both capture
 * frameImage into shareBitmap. Sharing writes that bitmap to a file and hands the path to
 * OnekeyShare, whose callbacks post messages to handler, which shows a short notification and
 * removes it later with a delayed message. QR codes for the two tabs are fetched as short URLs,
 * fall back to the raw URL on error, and are cached per tab.
 */
package com.elvolio.agent.exhibition;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.binding.PosterBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.exhibition.contract.ExhibitionListView;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.QrCodeUtil;
import com.elvolio.agent.util.ScreenAdapter;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PosterDetailActivity extends BaseActivity implements View.OnClickListener,
        ExhibitionListView {

    private PosterBinding binding;
    /**
     * Filled from the "list" extra; null when the intent carries none.
     */
    private ArrayList<String> imageUrls;
    /**
     * Starts at the "index" extra and afterwards changes only in onPageSelected; share, save and
     * the arrows all read it.
     */
    private int currentIndex = 0;
    /**
     * 0 is the agent tab and 1 the client tab. It is bound to the layout as the visibility
     * variable and also decides whether a QR result that arrives late may draw into ivQrcode.
     */
    private ObservableInt selectedTab = new ObservableInt(0);
    /**
     * Bound to the layout as the arrow states; both start values are overwritten in initViewPager.
     */
    private ObservableBoolean canGoBack = new ObservableBoolean(false);
    private ObservableBoolean canGoForward = new ObservableBoolean(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViewPager, which reaches binding.viewPagerImage and
        // binding.ivQrcode.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_detail);
        initViewPager();
        binding.setClickListener(this);
        // The observables are handed to the layout, so later set calls refresh the arrows and tab
        // views without touching them directly.
        binding.setCanBack(canGoBack);
        binding.setCanForward(canGoForward);
        binding.setVisibility(selectedTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Unbinding detaches the binding from the observables it was given in onCreate.
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        ShareInfo.ShareItem shareItem = new ShareInfo.ShareItem();
        switch (v.getId()) {
            case R.id.ll_left:
            case R.id.close:
                finish();
                break;
            case R.id.back: // 后退
                if (currentIndex > 0) {
                    binding.viewPagerImage.setCurrentItem(currentIndex - 1, true);
                }
                break;
            case R.id.forward: // 前进
                if (currentIndex < imageUrls.size()) {
                    binding.viewPagerImage.setCurrentItem(currentIndex + 1, true);
                }
                break;
            case R.id.share_wechat: // 分享至微信好友
                // The share uses whichever page the pager is showing now.
                shareItem.setImage(imageUrls.get(currentIndex));
                shareTo(ShareDialog.SharePlatform.WECHAT, shareItem);
                break;
            case R.id.share_wechat_moments: // 分享至微信朋友圈
                shareItem.setImage(imageUrls.get(currentIndex));
                shareTo(ShareDialog.SharePlatform.WECHAT_MOMENTS, shareItem);
                break;
            case R.id.share_sina: // 分享至微博
                shareItem.setImage(imageUrls.get(currentIndex));
                shareTo(ShareDialog.SharePlatform.WEIBO, shareItem);
                break;
            case R.id.share_download: // 保存图片
                // The cache is enabled only long enough to copy the frame as drawn into
                // shareBitmap, which saveImage then writes out.
                binding.frameImage.setDrawingCacheEnabled(true);
                shareBitmap = Bitmap.createBitmap(binding.frameImage.getDrawingCache());
                binding.frameImage.setDrawingCacheEnabled(false);
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setTitle("保存到相册");
                // The "yes" label sits on the negative button and triggers saveImage; the "no"
                // label on the positive button only closes the dialog.
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveImage(dialog, which);
                    }
                });
                builder.setPositiveButton("否", (dialog, which) -> dismissDialog(dialog, which));
                builder.showAlertDialog();
                break;
            case R.id.invite_agent: // 邀请员工
                showQrCode(0);
                // showQrCode draws a cached bitmap at once; a fetched bitmap is drawn only if
                // selectedTab still equals its type when the reply arrives.
                selectedTab.set(0);
                break;
            case R.id.invite_client: // 邀请客户
                showQrCode(1);
                selectedTab.set(1);
                break;
        }
    }
    
    /**
     * Cancels the dialog first and then writes shareBitmap through FileNameUtils. A null bitmap, a
     * null path and an IOException all end in the same failure toast; on success the toast shows
     * the saved path.
     */
    final void saveImage(DialogInterface dialog, int which) {
        dialog.cancel();
        if (shareBitmap != null) {
            try {
                String path = FileNameUtils.getInstance().saveBitmap(shareBitmap, null);
                if (path != null) {
                    Toast.makeText(context, "图片已保存至"+path, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "保存失败!", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "保存失败!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static so it can serve as a method-reference-style lambda for the "no" button.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void initViewPager() {
        // Extras written by ExhibitionFolderActivity.openPosterDetail; the index defaults to 0.
        imageUrls = getIntent().getStringArrayListExtra("list");
        currentIndex = getIntent().getIntExtra("index", 0);
        if (imageUrls != null && imageUrls.size() > 0) {
            for (String poster : imageUrls) {
                ImageView im = new ImageView(context);
                // FIT_XY stretches each poster to fill its page regardless of aspect ratio.
                im.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(poster).into(im);
                pageViews.add(im);
            }
        }
        // Set here so the arrows are right before any page-selected callback. For example, with 3
        // images and index 2, back is enabled and forward disabled; with a single image both are
        // false.
        canGoBack.set(currentIndex != 0);
        canGoForward.set(currentIndex != (imageUrls.size() -1));

        // The adapter is attached only after pageViews is filled, so getCount already reports
        // every image.
        binding.viewPagerImage.setAdapter(pagerAdapter);
        binding.viewPagerImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(tag, "onPageSelected: index=" + position);
                // Every later share, save or arrow tap relies on this value tracking the visible
                // page.
                currentIndex = position;
                canGoBack.set(currentIndex != 0);
                canGoForward.set(currentIndex != (imageUrls.size() -1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPagerImage.setCurrentItem(currentIndex);

        // Preloads the agent QR code to match selectedTab's starting value of 0.
        showQrCode(0);
    }

    /**
     * A type of 0 means the agent code and any other value the customer code. While a request is
     * pending the cached bitmap is still null, so repeated taps send more requests, and the
     * callbacks keep whichever bitmap is encoded first.
     */
    private void showQrCode(int type) {
        if (type == 0) {
            if (agentQrBitmap == null) {
                // The current user's agent_id is appended as a query parameter before the URL is
                // shortened.
                requestQrCode(type, "https://api.agentapp.example/webapp/agent/letter/registeragent/_v020500?agent_id="
                        + App.getInstance().getCurrentUser().getAgent_id());
            } else {
                binding.ivQrcode.setImageBitmap(agentQrBitmap);
            }
        } else {
            if (customerQrBitmap == null) {
                requestQrCode(type, "https://api.agentapp.example/webapp/agent/register/registercustomer/_v020500?agent_id="
                        + App.getInstance().getCurrentUser().getAgent_id());
            } else {
                binding.ivQrcode.setImageBitmap(customerQrBitmap);
            }
        }
    }
    
    /**
     * Filled once in initViewPager; pagerAdapter indexes into it directly by page position.
     */
    final ArrayList<View> pageViews = new ArrayList<>();
    
    private void requestQrCode(int type, final String url) {
        // Success passes the reply to onQrCodeLoaded; an error passes the original url to
        // onQrCodeError, which encodes that instead.
        ApiClient.getInstance().commonApi.createShortUrl(url)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(response -> onQrCodeLoaded(type, response),
                        e -> onQrCodeError(type, url, e));
    }
    
    private void onQrCodeLoaded(int type, BaseBean response) {
        try {
            if (type == 0) {
                if (agentQrBitmap == null) {
                    // The reply message is cast to String as the URL to encode, drawn as a square
                    // 200 dp wide and converted to pixels.
                    agentQrBitmap = QrCodeUtil.encodeQrCode((String) response.getMessage(), ScreenAdapter.dpToPx(200.0F));
                }
                // Draws only when the user is still on this tab; otherwise the bitmap just stays
                // cached for the next showQrCode.
                if (selectedTab.get() == type) {
                    binding.ivQrcode.setImageBitmap(agentQrBitmap);
                }
            } else {
                if (customerQrBitmap == null) {
                    customerQrBitmap = QrCodeUtil.encodeQrCode((String) response.getMessage(), ScreenAdapter.dpToPx(200.0F));
                }
                if (selectedTab.get() == type) {
                    binding.ivQrcode.setImageBitmap(customerQrBitmap);
                }
            }
        } catch (WriterException ex) {
            // On an encoding failure the bitmap stays null, so the next showQrCode for this tab
            // requests again.
            ex.printStackTrace();
        }
    }
    
    /** 请求失败时直接用原地址生成二维码 */
    final void onQrCodeError(int type, String url, Throwable throwable) {
        // The throwable is not inspected. The fallback bitmap is cached exactly like a fetched
        // one, so this tab does not request a short URL again.
        try {
            if (type == 0) {
                if (agentQrBitmap == null) {
                    agentQrBitmap = QrCodeUtil.encodeQrCode(url, ScreenAdapter.dpToPx(200.0F));
                }
                if (selectedTab.get() == type) {
                    binding.ivQrcode.setImageBitmap(agentQrBitmap);
                }
            } else {
                if (customerQrBitmap == null) {
                    customerQrBitmap = QrCodeUtil.encodeQrCode(url, ScreenAdapter.dpToPx(200.0F));
                }
                if (selectedTab.get() == type) {
                    binding.ivQrcode.setImageBitmap(customerQrBitmap);
                }
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }
    }
    
    private Bitmap shareBitmap;
    private Bitmap customerQrBitmap;
    private Bitmap agentQrBitmap;
    /**
     * instantiateItem returns the page view itself, which is why isViewFromObject can compare by
     * identity.
     */
    final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(final View arg0, final Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            Log.i(tag, "destroyItem: position=" + position);
            // The view is only detached; it stays in pageViews so instantiateItem can add it
            // again.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            Log.i(tag, "instantiateItem: position=" + position);
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    };

    private void shareTo(ShareDialog.SharePlatform type, ShareInfo.ShareItem item) {
        // Captures the same frame as the save action. If writing the file fails, the method toasts
        // and returns without opening the share UI.
        binding.frameImage.setDrawingCacheEnabled(true);
        shareBitmap = Bitmap.createBitmap(binding.frameImage.getDrawingCache());
        binding.frameImage.setDrawingCacheEnabled(false);
        String path = null;
        try {
            path = FileNameUtils.getInstance().saveBitmap(shareBitmap, null);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "分享失败");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        // The three cases differ only in the platform name; each share result reaches
        // shareListener.
        switch (type) {
            case WEIBO:
                oks.setAddress("12345678901");
                oks.setPlatform(SinaWeibo.NAME);
                oks.setImagePath(path);
                oks.setSilent(true);
                oks.disableSSOWhenAuthorize();
                oks.setCallback(shareListener);
                oks.show(context);
                break;
            case WECHAT:
                oks.setAddress("12345678901");
                oks.setPlatform(Wechat.NAME);
                oks.setImagePath(path);
                oks.setSilent(true);
                oks.disableSSOWhenAuthorize();
                oks.setCallback(shareListener);
                oks.show(context);
                break;
            case WECHAT_MOMENTS:
                oks.setAddress("12345678901");
                oks.setPlatform(WechatMoments.NAME);
                oks.setImagePath(path);
                oks.setSilent(true);
                oks.disableSSOWhenAuthorize();
                oks.setCallback(shareListener);
                oks.show(context);
                break;
            default:
                break;
        }
    }

    /**
     * Every outcome is turned into a message with what 20 and sent to handler. arg1 is 1 for
     * complete, 2 for error and 3 for cancel; arg2 carries the action code, and obj holds the
     * platform or, on error, the throwable.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            // 分享成功
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 1;
            msg.arg2 = arg1;
            msg.obj = arg0;
            handler.sendMessage(msg);
        }

        public void onError(Platform arg0, int arg1, Throwable arg2) {
            // 分享失败
            arg2.printStackTrace();
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 2;
            msg.arg2 = arg1;
            msg.obj = arg2;
            handler.sendMessage(msg);
        }

        public void onCancel(Platform arg0, int arg1) {
            // 分享取消
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 3;
            msg.arg2 = arg1;
            msg.obj = arg0;
            handler.sendMessage(msg);
        }
    };

    /**
     * Created during construction without a Looper argument, so it is bound to the looper of the
     * thread that builds the activity.
     */
    private Handler handler = new Handler(this::handleShareMessage);

    /**
     * 处理分享结果及取消通知的消息
     */
    private boolean handleShareMessage(Message msg) {
        // Messages with what 30 come from showNotification's delayed removal; messages with what
        // 20 come from shareListener.
        switch (msg.what) {
            case 30:
                NotificationManager notificationManager = (NotificationManager) msg.obj;
                if (notificationManager != null) {
                    notificationManager.cancel(msg.arg1);
                }
                break;
            case 20:
                String text = "";
                switch (msg.arg1) {
                    case 1: {
                        // 成功
                        text = "分享成功";
                        // On success the user sees a notification and a score request is sent; a
                        // reply posts a score change event, and errors are dropped.
                        showNotification(2000, text);
                        // 送积分接口
                        ApiClient.getInstance()
                                .userApi
                                .shareGetScore(App.getInstance().getAgentId(), "4", "0")
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(PosterDetailActivity::notifyScoreChanged, PosterDetailActivity::ignoreScoreError);
                    }
                    break;
                    case 2: {
                        // 失败
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)) {
                            showNotification(2000, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                        } else {
                            showNotification(2000, "分享失败");
                        }
                    }
                    break;
                    case 3: {
                        // 取消
                        Log.i("wjsq", "WjtrWebViewActivity share 取消");
                    }
                    break;
                }
                break;
        }
        // Returning false lets Handler.handleMessage run after this callback as well.
        return false;
    }

    /** 分享送积分成功后发送积分变化事件 */
    private static void notifyScoreChanged(BaseBean bean) {
        // Posts "score_change" on RxBus whatever the reply contains, so subscribers elsewhere can
        // refresh the score.
        RxBus.getInstance().post("score_change", "");
    }

    /** 送积分请求失败时不做处理 */
    private static void ignoreScoreError(Throwable throwable) {}

    /**
     * Goes through the application context, so the notification does not depend on this activity.
     * Every call reuses one ID and cancels the previous notification first, so at most one is
     * shown. When cancelTime > 0, a what-30 message carrying the manager and ID is posted; with
     * 2000 the notification is removed about two seconds later. Any exception is printed and
     * swallowed.
     */
    private void showNotification(long cancelTime, String text) {
        try {
            Context ctx = App.getInstance();
            StringBuilder ns = new StringBuilder(Context.NOTIFICATION_SERVICE);
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(ns.toString());
            int NOTIFY_ID = 165191050;
            notificationManager.cancel(NOTIFY_ID);

            Notification.Builder builder = new Notification.Builder(ctx);
            // 消息内容标题
            builder.setContentTitle(text);
            // 消息到达提示
            builder.setTicker(text);
            // 打开时自动删除
            builder.setAutoCancel(true);
            // 通知图标
            builder.setSmallIcon(R.mipmap.ic_launcher);
            Notification notify2 = builder.build();
            notificationManager.notify(NOTIFY_ID, notify2);
            if (cancelTime > 0) {
                Message msg = new Message();
                msg.what = 30;
                msg.obj = notificationManager;
                msg.arg1 = NOTIFY_ID;
                handler.sendMessageDelayed(msg, cancelTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
