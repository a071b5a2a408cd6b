/*
 * Searches for a user by phone number and responds in one of three ways: a not-found view, a
 * direct jump to one profile page, or a two-row result showing an agent and a non-agent user.
 * Pressing Enter validates the input and calls FriendSearchPresenter.searchFriend, and the
 * presenter answers through showNoResult, onNewFriend or onNewFriends. onNewFriends stores the
 * matches in agentFriend and userFriend and attaches per-row listener classes that call back into
 * addAgentFriend, addUserFriend, openAgentDetail and openInvestorDetail. A successful add arrives
 * as onMessage, which sets the relation to "1", rebinds the row and reloads contacts.
 */
package com.elvolio.agent.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.NewFriendItemBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.callback.NewFriendCallbacks.NewFriendDataCallback;
import com.elvolio.agent.message.presenter.FriendSearchPresenter;
import com.elvolio.agent.pojo.NewFriend;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAddNewFriendActivity extends BaseActivity<FriendSearchPresenter> implements View.OnClickListener, NewFriendDataCallback {

    private NewFriendItemBinding binding;

    /**
     * Trimmed input read on each Enter press, before validation. addAgentFriend and addUserFriend
     * send it along with the friend id.
     */
    private String phoneNumber;

    // 代理商
    private NewFriend agentFriend;
    // 非代理商用户（投资商）
    private NewFriend userFriend;

    /**
     * Always returns false, so the EditText still handles the key itself. Only Enter with
     * ACTION_DOWN starts a search; the matching ACTION_UP is ignored.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                phoneNumber = binding.etInput.getText().toString().trim();
                // 收起软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // The first branch accepts an optional 86 or +86 prefix followed by 1 and ten more
                // digits. The second accepts an optional 1 or +1 prefix followed by exactly ten
                // digits. For example, eleven digits starting with 1 pass the first branch, while
                // letters or a nine-digit number fail and show the format toast.
                if (phoneNumber.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
                    binding.llTwoResult.setVisibility(View.GONE);
                    binding.llNoResult.setVisibility(View.GONE);
                    // Clearing both matches before the new search stops the add and detail
                    // handlers from acting on an earlier result.
                    agentFriend = null;
                    userFriend = null;

                    presenter.searchFriend(phoneNumber);
                } else {
                    ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_add_new_friend);
        binding.setClickHandler(this);
        presenter = new FriendSearchPresenter(this);

        binding.etInput.setOnKeyListener(keyListener);

        // Emptying the field hides both result areas but leaves agentFriend and userFriend as they
        // were.
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.llTwoResult.setVisibility(View.GONE);
                    binding.llNoResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void showNoResult() {
        binding.llNoResult.setVisibility(View.VISIBLE);
        binding.llTwoResult.setVisibility(View.GONE);
    }

    @Override
    public void onNewFriend(NewFriend newFriend) {
        binding.llNoResult.setVisibility(View.GONE);
        binding.llTwoResult.setVisibility(View.GONE);

        // A single match skips the result rows and opens the web profile directly. Agents get the
        // detail page with customer_id; any other type gets the investor page with customer_id
        // plus this agent's id as sender_agent_id.
        String type = newFriend.getType();
        final Map<String, String> map = new HashMap<>();
        // 代理商
        if ("agent".equals(type)) {
            map.put("customer_id", newFriend.getId());
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/details/detail", map);
        } else {
            map.put("customer_id", newFriend.getId());
            map.put("sender_agent_id", App.getInstance().getAgentId());
            RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/investor/detail", map);
        }
    }

    @Override
    public void onNewFriends(List<NewFriend> newFriends) {
        binding.llNoResult.setVisibility(View.GONE);
        binding.llTwoResult.setVisibility(View.VISIBLE);

        // Reads exactly the first two entries. An entry whose type is agent fills the agent row,
        // and any other type fills the investor row; if both entries land in the same row, the
        // later one wins.
        for (int i = 0; i < 2; i++) {
            NewFriend friend = newFriends.get(i);
            String type = friend.getType();
            final int avatarSize = getResources().getDimensionPixelSize(R.dimen.x10);
            // Starts empty. The row's detail listener keeps this map, and each click writes
            // customer_id into it, replacing the previous value.
            final Map<String, String> map = new HashMap<>();
            if ("agent".equals(type)) {// 代理商
                agentFriend = friend;
                binding.setFriend(agentFriend);
                com.bumptech.glide.Glide.with(context).load(agentFriend.getLogo())
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, avatarSize, 0)})
                        .placeholder(R.drawable.default_avatar_square)
                        .into(binding.ivAgentAvatar);
                binding.tvAction1.setOnClickListener(SearchAddNewFriendAgentClickListener.create(SearchAddNewFriendActivity.this));
                binding.llAgent.setOnClickListener(SearchAddNewFriendAgentDetailListener.create(this, map));
            } else {
                userFriend = friend;
                binding.setOtherFriend(userFriend);
                com.bumptech.glide.Glide.with(context).load(userFriend.getLogo())
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, avatarSize, 0)})
                        .placeholder(R.drawable.default_avatar_square)
                        .into(binding.ivInvestorAvatar);
                binding.tvAction2.setOnClickListener(SearchAddNewFriendUserClickListener.create(this));
                binding.llInvestor.setOnClickListener(SearchAddNewFriendInvestorDetailListener.create(this, map));
            }
        }
    }

    /**
     * Sends a request only when a match is stored and its relation is "0". After onMessage sets
     * the relation to "1", further taps do nothing.
     */
    final void addAgentFriend(View view) {
        // 如果关系为0，表示可以加好友
        if (agentFriend != null && "0".equals(agentFriend.getRelation())) {
            presenter.addFriend(phoneNumber, agentFriend.getId(), "agent");
        }
    }

    /**
     * Needs the null check because each search clears agentFriend while the row listener stays
     * attached.
     */
    final void openAgentDetail(Map map, View view) {
        if (agentFriend == null) return;
        map.put("customer_id", agentFriend.getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/details/detail", map);
    }

    final void addUserFriend(View view) {
        // 如果关系为0，表示可以加好友
        if (userFriend != null && "0".equals(userFriend.getRelation())) {
            presenter.addFriend(phoneNumber, userFriend.getId(), "user");
        }
    }

    final void openInvestorDetail(Map map, View view) {
        if (userFriend == null) return;
        map.put("customer_id", userFriend.getId());
        map.put("sender_agent_id", App.getInstance().getAgentId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/investor/detail", map);
    }

    /**
     * Receives the type that was passed to addFriend, and any value other than agent updates the
     * user row. It then reloads contacts through UserSession, using the session switched to the
     * current user's name.
     */
    @Override
    public void onMessage(String type) {
        if ("agent".equals(type)) {
            agentFriend.setRelation("1");
            binding.setFriend(agentFriend);
        } else {
            userFriend.setRelation("1");
            binding.setOtherFriend(userFriend);
        }
        UserSession.loadContacts(App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()));
    }
}
