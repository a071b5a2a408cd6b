/*
 * Bottom menu bar with four tabs. It inflates menu_main into itself, binds the inflated root
 * through data binding, and then drives the tab labels and the unread badge through that binding.
 * Selecting a known tab marks its label selected and clears the other three.
 */
package com.elvolio.agent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.MainTabBinding;

/**
 * 主页底部菜单栏
 */
public class MenuLinearLayout extends LinearLayout {
    private MainTabBinding binding;

    @SuppressLint("NewApi")
    public MenuLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding(context);
    }

    public MenuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public MenuLinearLayout(Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot true, inflate returns the root, which is this view. So the
        // cast holds, and getChildAt(0) is the top view of menu_main.
        MenuLinearLayout view = (MenuLinearLayout) inflater.inflate(R.layout.menu_main, this);

        binding = (MainTabBinding) DataBindingUtil.bind(view.getChildAt(0));
    }

    /**
     * Hands the listener to the binding's clickListener variable.
     */
    public void setListener(View.OnClickListener clickListener) {
        binding.setClickListener(clickListener);
    }

    /**
     * Lets a click handler pass the clicked tab view directly; its id picks the tab.
     */
    public void setSelected(View view) {
        // 设置选中
        setSelected(view.getId());
    }

    /**
     * 设置选中
     *
     * @param viewId
     */
    public void setSelected(int viewId) {
        // Only the four tab container ids are handled; any other id leaves the current selection
        // unchanged.
        switch (viewId) {
            case R.id.ll_home:
                binding.homeLabel.setSelected(true);
                binding.msgLabel.setSelected(false);
                binding.clientLabel.setSelected(false);
                binding.mineLabel.setSelected(false);

                break;
            case R.id.ll_msg:
                binding.homeLabel.setSelected(false);
                binding.msgLabel.setSelected(true);
                binding.clientLabel.setSelected(false);
                binding.mineLabel.setSelected(false);

                break;

            case R.id.ll_client:
                binding.homeLabel.setSelected(false);
                binding.msgLabel.setSelected(false);
                binding.clientLabel.setSelected(true);
                binding.mineLabel.setSelected(false);
                break;

            case R.id.ll_mine:
                binding.homeLabel.setSelected(false);
                binding.msgLabel.setSelected(false);
                binding.clientLabel.setSelected(false);
                binding.mineLabel.setSelected(true);

                break;
            default:
                break;
        }
    }

    /**
     * 选择首页
     */
    public void selectHomeTab() {
        // Same result as setSelected(R.id.ll_home).
        binding.homeLabel.setSelected(true);
        binding.msgLabel.setSelected(false);
        binding.clientLabel.setSelected(false);
        binding.mineLabel.setSelected(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the binding when the view leaves the window.
        binding.unbind();
    }

    /**
     * 设置未读消息数
     *
     * @param unreadCount
     */
    public void setUnreadMsgCount(int unreadCount) {
        // Zero or a negative count hides the badge. Larger counts are capped: 150 shows "99" and 5
        // shows "5".
        if (unreadCount <= 0) {
            binding.unreadBadge.setVisibility(View.GONE);
        } else {
            if (unreadCount > 99) {
                unreadCount = 99;
            }
            binding.unreadBadge.setText(String.valueOf(unreadCount));
            binding.unreadBadge.setVisibility(View.VISIBLE);
        }
    }
}
