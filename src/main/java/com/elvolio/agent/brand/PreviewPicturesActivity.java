/*
 * Full-screen pager for previewing a list of picture paths passed in the "pics" extra, starting at
 * the page given by "pos". The toolbar shows a 1-based counter such as "2/5", which is updated on
 * each page change and after each deletion. The right toolbar icon opens a popup with delete and
 * cancel rows; delete removes the page being shown. PicturePagerAdapter reads the activity's
 * pictures list directly, so removals show up after notifyDataSetChanged. Leaving by the back key
 * or the left toolbar button returns the remaining list as "pics" with RESULT_OK; deleting the
 * last picture does the same.
 */
package com.elvolio.agent.brand;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ToolBarViewPagerBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.ScreenUtils;

import java.util.ArrayList;

public class PreviewPicturesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ToolBarViewPagerBinding binding;
    private ArrayList<String> pictures;
    private PicturePagerAdapter adapter;
    /**
     * Start page read from the "pos" extra. It is used only to select the first page and set the
     * first counter; later pages come from the pager.
     */
    private int position;
    /**
     * The menu popup while it is shown, otherwise null; dismissPopup sets it back to null.
     */
    private PopupWindow popup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_pictures);
        // initViews runs loadData before initListeners, because the first counter update reads
        // pictures.size().
        initViews();

    }

    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    private void initViews() {
        loadData();
        initListeners();
    }

    private void initListeners() {
        binding.toolBar.setOnClickListener(this);
        // The counter is 1-based: a start position of 0 with 3 pictures shows "1/3".
        updateCounter(position + 1, pictures.size());
    }

    private void updateCounter(int position, int total) {
        binding.toolBar.setCenterText(position + "/" + total);
    }

    private void loadData() {
        pictures = getIntent().getStringArrayListExtra("pics");
        position = getIntent().getIntExtra("pos", 0);
        // "removeLast" defaults to true, so a caller that leaves it unset loses the last list
        // entry. PublishPicActivity sends its list with a trailing empty add-picture slot and does
        // not set the flag, so that slot is dropped here.
        boolean needRemove = getIntent().getBooleanExtra("removeLast", true);
        if (needRemove) {
            pictures.remove(pictures.size() - 1);
        }
        // When no pictures remain, no adapter is set and no page listener is added, so the pager
        // stays empty.
        if (pictures.size() != 0) {
            adapter = new PicturePagerAdapter();
            binding.viewPager.setAdapter(adapter);
            // The start page is selected after setAdapter, so the adapter's count is known when
            // the index is applied.
            binding.viewPager.setCurrentItem(position);
            binding.viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the toolbar (ll_left goes back, iv_right opens the menu) and the
        // popup's cancel and delete rows, which showPopupMenu wires to this same listener.
        switch (view.getId()) {
            case R.id.ll_left:
                finishWithResult();
                break;
            case R.id.iv_right:
                showPopupMenu();
                break;
            case R.id.ly_cancel:

                dismissPopup();

                break;
            case R.id.ly_delete:

                // The deletion runs before the popup is dismissed; when it removes the last
                // picture it has already called finish.
                deletePicture();
                dismissPopup();

                break;
            default:
                break;
        }
    }

    private void deletePicture() {
        // Removes the picture on the current page. With 3 pictures, deleting index 2 leaves 2, so
        // the index is clamped to 1 and the counter shows "2/2"; deleting index 0 shows "1/2".
        // Removing the only picture returns an empty list instead.
        int index = binding.viewPager.getCurrentItem();
        pictures.remove(index);
        if (pictures.size() == 0) {
            finishWithResult();
        } else {
            adapter.notifyDataSetChanged();
            if (index + 1 > pictures.size()) {
                index = pictures.size() - 1;
            }
            updateCounter(index + 1, pictures.size());
        }
    }

    /**
     * The current list, whether edited or not, is always sent back as "pics" with RESULT_OK.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("pics", pictures);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void showPopupMenu() {
        // Any popup already shown is closed first, so only one menu is open at a time.
        dismissPopup();
        View root = View.inflate(context, R.layout.head_select_popup2, null);
        root.findViewById(R.id.ly_cancel).setOnClickListener(this);
        root.findViewById(R.id.ly_delete).setOnClickListener(this);
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popup.setFocusable(true);

        // Outside touches and the back key only dismiss the popup when a background drawable is
        // set, so an empty BitmapDrawable is used together with setOutsideTouchable.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int xPos = ScreenUtils.getScreenWidth(context) / 2 - popup.getWidth() / 2;
        popup.showAtLocation(binding.toolBar, Gravity.BOTTOM, xPos, 0);

    }

    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            // Clearing the field lets the next dismissPopup or showPopupMenu see that no popup is
            // open.
            popup = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based page index to the 1-based counter, for example page 0 of 4 shows
        // "1/4".
        updateCounter(position + 1, pictures.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reads the enclosing activity's pictures list on every call, so getCount always follows
     * deletions.
     */
    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = View.inflate(PreviewPicturesActivity.this, R.layout.item_gridview, null);
            ImageView iv = (ImageView) itemView.findViewById(R.id.iv_item);
            Glide.with(context).load(pictures.get(position)).into(iv);
            // Each page view is inserted at index 0 of the container, and the same view is
            // returned as the page key, which isViewFromObject compares against.
            container.addView(itemView, 0);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            System.gc();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and rebuild every page on
            // notifyDataSetChanged, which deletePicture depends on because the positions after a
            // removal shift down by one.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here, and it returns the result like the
        // toolbar back button; repeated key events go to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
