/*
 * Builds an inspection invitation. The user picks a brand through AgentBrandActivity, one of its
 * stores from an inline list, and a date from a date dialog; unless a targetId is passed in, the
 * user also picks an investor through InvestorActivity. On send, validateInput gates the submit,
 * and InvitationReplyPresenter.submitReply then posts an invitation of type "2" whose post id is
 * the store id. On success onInvitation either opens a private RongIM chat and sends text and card
 * messages, or returns brand, date, store and invitation id to the caller. bindBrand resets brand,
 * selectedStore, selectedStoreIndex and storeAdapter on every brand pick, and the store list's
 * click listener updates them.
 */
package com.elvolio.agent.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.BrandSendBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.adapter.StoreAdapter;
import com.elvolio.agent.message.callback.InvitationReplyCallbacks;
import com.elvolio.agent.message.presenter.InvitationReplyPresenter;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.Invitation;
import com.elvolio.agent.pojo.Store;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.DateUtil;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.PickerCallback;
import com.elvolio.agent.util.PickerType;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Date;
import java.util.List;

public class CreateInspectInvitationActivity extends BaseActivity<InvitationReplyPresenter>
        implements View.OnClickListener, InvitationReplyCallbacks.InvitationReplyDataCallback {

    private BrandSendBinding binding;

    /**
     * Last brand returned by AgentBrandActivity; its store list backs storeAdapter, and its title
     * and logo go into the messages.
     */
    private Brand brand;
    private Store selectedStore;
    private String inspectDateText;//用于显示
    private String inspectDate;//提交给服务器

    /**
     * Recreated by bindBrand on each brand pick over that brand's own store list, so flags set on
     * Store items show after notifyDataSetChanged.
     */
    private StoreAdapter storeAdapter;
    /* 上一次点击的门店位置index */
    private int selectedStoreIndex;

    private Time pickerTime;//日期选择器默认展示时间

    private String targetId;
    private String uid;//所选中的investorId

    /**
     * Read only when targetId is set: true makes a successful submit send the chat messages here
     * instead of returning a result.
     */
    private boolean fromClientDetail;

    /**
     * Request codes let onActivityResult tell the first brand pick, a re-pick and the investor
     * pick apart.
     */
    private final int reqSelectBrand = 11;
    private final int reqReselectBrand = 22;
    private final int reqSelectInvestor = 33;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_inspect_invitation);
        // The presenter must exist before the send button can call submitReply.
        presenter = new InvitationReplyPresenter(this);

        initAttributes();
        setupViews();

    }

    private void initAttributes() {
        // A missing extra gives null, which means the user chooses the investor on this screen.
        targetId = getIntent().getStringExtra("targetId");
        fromClientDetail = getIntent().getBooleanExtra("fromClientDetail", false);
    }

    private void setupViews() {
        loadContact(targetId);

        // Seeds the picker's default date before any click can open the date dialog.
        initDatePicker();

        bindClickListeners();
    }

    private void loadContact(String targetId) {
        Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername())
                .queryContactById(targetId);
        binding.setContact(contact);
    }


    private void initDatePicker() {
        // Splits the yyyy-MM-dd text into year, month and day. Time.month counts from 0, so the
        // 1-based month from the text is reduced by one; for example "03" for March becomes 2.
        String currentDate = DateUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        String[] date_str = currentDate.split("-");
        pickerTime = new Time();
        pickerTime.year = Integer.valueOf(date_str[0]);
        pickerTime.month = Integer.valueOf(date_str[1]) - 1;
        pickerTime.monthDay = Integer.valueOf(date_str[2]);
    }

    /**
     * 绑定事件监听
     */
    private void bindClickListeners() {
        binding.toolbar.setOnClickListener(this);
        binding.selectLayout.setOnClickListener(this);
        binding.reselectLayout.setOnClickListener(this);
        binding.timeLayout.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);

        binding.storeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Store choice is single-select: the tapped store is marked, the store at the
                // previous index is unmarked and the adapter is refreshed. Tapping the already
                // selected index changes nothing.
                if (selectedStoreIndex != position) {
                    List<Store> stores = brand.getStores_gather();
                    selectedStore = stores.get(position);
                    stores.get(position).setSelected(true);
                    stores.get(selectedStoreIndex).setSelected(false);
                    storeAdapter.notifyDataSetChanged();
                    // Remembered so the next tap knows which store to unmark.
                    selectedStoreIndex = position;
                }
            }
        });
        if (targetId == null) {
            binding.investorLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.ll_select:
                // Select and re-select open the same brand picker with type inspect_invitation;
                // only the request code differs, and it decides whether the layout switch runs.
                Intent select_intent = new Intent(context, AgentBrandActivity.class);
                select_intent.putExtra("type", "inspect_invitation");
                startActivityForResult(select_intent, reqSelectBrand);
                break;

            case R.id.ll_reselect:
                Intent reselect_intent = new Intent(context, AgentBrandActivity.class);
                reselect_intent.putExtra("type", "inspect_invitation");
                startActivityForResult(reselect_intent, reqReselectBrand);
                break;

            case R.id.ll_investor:
                startActivityForResult(new Intent(context, InvestorActivity.class), reqSelectInvestor);
                break;

            case R.id.ll_time:
                // The dialog starts from pickerTime and is given binding.timeText. Only the date
                // callback stores values; the time callback does nothing.
                PickerType.DATE_DIALOG.createDialog(context, pickerTime, true, true, false, false, binding.timeText, new PickerCallback() {
                    @Override
                    public void onTimeSelected() {

                    }

                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // Two forms of the same date are kept: the display text used in messages
                        // and in the caller's result, and the dash-separated form sent as
                        // inspect_time. validateInput checks only the display text, but both are
                        // always set together here.
                        inspectDateText = year + "年" + month + "月" + day + "日";
                        inspectDate = year + "-" + month + "-" + day;
                    }
                });
                break;

            case R.id.btn_send:
                // validateInput checks the brand, the store and the date. selectedStore is set in
                // bindBrand only when the brand has at least one store.
                if (validateInput()) {
                    Invitation invitation = new Invitation();
                    invitation.setAgent_id(App.getInstance().getAgentId());
                    // Type "2" sets this apart from the activity invitation's "1", and the post id
                    // is the chosen store's id rather than the brand's.
                    invitation.setUid(targetId == null ? uid : targetId);
                    invitation.setType("2");
                    invitation.setPost_id(selectedStore.getId());
                    invitation.setStatus("0");
                    invitation.setInspect_time(inspectDate);
                    presenter.submitReply(invitation);
                }
                break;

            case R.id.tv_right:
                // With a recipient, the right toolbar text opens a web detail page; without one it
                // just closes the screen.
                if (targetId != null) {//打开web页面
                    RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/investask/detail");
                } else {
                    finish();
                }
                break;
        }
    }

    private boolean validateInput() {
        // Checks run in order and show one toast for the first missing field: brand, store, date,
        // then the investor when no targetId was given.
        if (brand == null || selectedStore == null) {
            ToastUtil.showToast(context, getString(R.string.please_select_a_brand_to_send));
            return false;
        } else if (inspectDateText == null) {
            ToastUtil.showToast(context, "请"+getString(R.string.select_inspect_time));
            return false;
        } else if (targetId == null && uid == null) {
            ToastUtil.showToast(context, "请选择投资人");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The first pick switches the layout from the prompt to the selected brand panel; re-picks
        // only replace the brand. Both rebuild the store list through bindBrand, so any earlier
        // store choice is dropped.
        if (requestCode == reqSelectBrand && resultCode == RESULT_OK) {
            binding.selectTitle.setVisibility(View.GONE);
            binding.selectLayout.setVisibility(View.GONE);
            binding.selectedLayout.setVisibility(View.VISIBLE);
            Brand brand = data.getParcelableExtra("brand");
            binding.setBrand(brand);
            this.brand = brand;
            bindBrand();
        } else if (requestCode == reqReselectBrand && resultCode == RESULT_OK) {
            Brand brand = data.getParcelableExtra("brand");
            binding.setBrand(brand);
            this.brand = brand;
            bindBrand();
        } else if (requestCode == reqSelectInvestor && resultCode == RESULT_OK) {
            // Replaces the header contact with the picked investor's contact.
            uid = data.getStringExtra("id");
            Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser()
                    .getUsername()).queryContactById(uid);
            binding.setContact(contact);
        }
    }

    /**
     * 加载门店数据
     */
    private void bindBrand() {
        // Preselects the first store and resets the index to match. With a null or empty store
        // list, nothing is marked, no store is selected and the index is still 0.
        List<Store> stores = brand.getStores_gather();
        if (stores != null && stores.size() > 0) {
            stores.get(0).setSelected(true);
            selectedStore = stores.get(0);
        } else {
            selectedStore = null;
        }
        selectedStoreIndex = 0;
        // A new adapter for each brand keeps the list bound to this brand's stores.
        storeAdapter = new StoreAdapter(context, stores);
        binding.storeList.setAdapter(storeAdapter);

        // Called after setAdapter, so it works on the rows of the new adapter.
        CommonUtils.fixListViewHeight(binding.storeList);
    }

    @Override
    public void onInvitation(Invitation invitation) {
        // With no recipient passed in, this screen sends the chat messages to the picked investor
        // itself.
        if (targetId == null) {
            sendInvitation(invitation, uid);
            finish();
        } else {
            //不是从客户详情进入时，将品牌、日期、门店与邀请id返回给调用方
            if (fromClientDetail) {
                sendInvitation(invitation, targetId);
            } else {
                // Reuses the launching intent, so the caller gets its own extras back together
                // with brand, display date, store and invitation id.
                Intent intent = getIntent().putExtra("brand", brand);
                intent.putExtra("date", inspectDateText);
                intent.putExtra("store", selectedStore);
                intent.putExtra("invitationId", invitation.getInvite_id());
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void sendInvitation(Invitation invitation, String targetId) {
        // Looks up the recipient in the current user's contacts to get the nickname that titles
        // the conversation.
        String targetName = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername())
                .queryContactById(targetId).getNickname();
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, targetName);

        // Both messages use the brand title; the card also carries the invite id, logo, display
        // date and selected store name.
        MessageSender.sendInspectInviteText(targetId, brand.getTitle());
        MessageSender.sendInspectInvitation(context, targetId, invitation.getInvite_id()
                , brand.getTitle(), brand.getLogo(), inspectDateText, selectedStore.getName());
    }
}
