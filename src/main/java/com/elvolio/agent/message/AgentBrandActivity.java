/*
 * Lets the user pick brands and then either returns them to the caller or sends them as brand
 * cards in a private chat. onCreate reads the recipient and the mode from the intent, asks
 * MessageSubmitPresenter for brands and builds the list; onBrands fills the adapter with the
 * brands it receives. The "type" extra selects the mode: agent_brand and agent_brand_to_chat allow
 * several selections, while inspect_invitation keeps at most one. Selection state lives on each
 * Brand in the adapter's data, and the send button reads it back from there.
 */
package com.elvolio.agent.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.AgentBrandBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.adapter.AgentBrandAdapter;
import com.elvolio.agent.message.callback.BrandCallbacks;
import com.elvolio.agent.message.presenter.MessageSubmitPresenter;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class AgentBrandActivity extends BaseActivity<MessageSubmitPresenter> implements View.OnClickListener, BrandCallbacks.BrandDataCallback {

    private AgentBrandBinding binding;
    private AgentBrandAdapter brandAdapter;
    /**
     * Filled with the selected brands when the send button is pressed; it becomes the result extra
     * or the list of cards to send.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    private String uid;
    private String name;
    /**
     * True when the caller asked for channel brands; it picks the toolbar title and makes the
     * request ask for "trench" rather than "other".
     */
    private boolean channel;
    private String type;
    private String receiveAgentId;
    /**
     * Position of the single selected brand in inspect_invitation mode; -1 means none has been
     * chosen yet.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_brand);
        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");
        channel = getIntent().getBooleanExtra("channel", false);
        receiveAgentId = getIntent().getStringExtra("receive_agent_id");
        presenter = new MessageSubmitPresenter(this);
        // Sends the current agent, the receiving agent and the kind chosen by channel to the
        // presenter.
        presenter.submit(App.getInstance().getAgentId(), receiveAgentId, channel ? "trench" : "other");
        initViews();
    }


    private void initViews() {
        setClickListener2Widgets();
        initBrandList();
    }

    private void setClickListener2Widgets() {
        binding.toolbar.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    /**
     * Each mode sets its own toolbar title and button text and tells the adapter which mode it
     * renders.
     */
    private void initBrandList() {
        type = getIntent().getStringExtra("type");
        if ("agent_brand".equals(type) || "agent_brand_to_chat".equals(type)) {
            binding.toolbar.setCenterText(getString(channel ? R.string.agent_channel_brand : R.string.agent_brand));
            binding.confirmButton.setText(getString(R.string.commit_send));
            brandAdapter = new AgentBrandAdapter(context, "agent_brand");
        } else if ("inspect_invitation".equals(type)) {
            binding.toolbar.setCenterText(getString(R.string.select_brand));
            binding.confirmButton.setText(getString(R.string.sure));
            brandAdapter = new AgentBrandAdapter(context, "inspect_invitation");
        }

        binding.brandList.setLayoutManager(new LinearLayoutManager(this));
        binding.brandList.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(position -> toggleBrand(position));
    }

    /**
     * Multi-select modes flip the clicked brand and keep selected and preSelected equal. In
     * inspect_invitation mode a click on a new position flips that brand and clears the previous
     * one, and clicking the already selected position does nothing. Example: selecting 2 and then
     * 5 clears brand 2, sets brand 5 and leaves selectedPosition at 5.
     */
    private void toggleBrand(int position) {
        if ("agent_brand".equals(type) || "agent_brand_to_chat".equals(type)) {
            Brand brand = (Brand) brandAdapter.getData().get(position);
            boolean isSelected = brand.isPreSelected();
            brand.setSelected(!isSelected);
            brand.setPreSelected(!isSelected);
            brandAdapter.refreshItem(position);
        } else if ("inspect_invitation".equals(type)) {
            if (selectedPosition != position) {
                Brand brand = (Brand) brandAdapter.getData().get(position);
                boolean isSelected = brand.isPreSelected();
                brand.setSelected(!isSelected);
                brand.setPreSelected(!isSelected);
                if (selectedPosition != -1) {
                    Brand lastBrand = (Brand) brandAdapter.getData().get(selectedPosition);
                    lastBrand.setSelected(false);
                    lastBrand.setPreSelected(false);
                }
                brandAdapter.refreshItem(selectedPosition);
                brandAdapter.refreshItem(position);
                selectedPosition = position;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // What the button does depends on type; only brands whose isSelected is true are used.
            case R.id.btn_send:
                List<Brand> brands = brandAdapter.getData();
                if ("agent_brand".equals(type)) {
                    for (int i = 0; i < brands.size(); i++) {
                        if (brands.get(i).isSelected()) {
                            selectedBrands.add(brands.get(i));
                        }
                    }
                    // With nothing selected, a toast is shown and the screen stays open.
                    if (selectedBrands.size() == 0) {
                        ToastUtil.showToast(context, getString(R.string.select_at_least_a_brand_to_send));
                    } else {
                        // The caller's own intent, with the chosen brands added under "brands", is
                        // returned as the result.
                        Intent intent = getIntent().putParcelableArrayListExtra("brands", selectedBrands);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else if ("agent_brand_to_chat".equals(type)) {
                    for (int i = 0; i < brands.size(); i++) {
                        if (brands.get(i).isSelected()) {
                            selectedBrands.add(brands.get(i));
                        }
                    }
                    if (selectedBrands.size() == 0) {
                        ToastUtil.showToast(context, getString(R.string.select_at_least_a_brand_to_send));
                    } else {
                        // The private conversation with uid is opened first, then one brand card
                        // is sent per selected brand; a null title, summary or logo is sent as an
                        // empty string.
                        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, uid, name);
                        for (int i=0; i < selectedBrands.size(); i++) {
                            Brand brand = selectedBrands.get(i);
                            String title = brand.getTitle() == null ? "" : brand.getTitle();
                            String summary = brand.getBrand_summary() == null ? "" : brand.getBrand_summary();
                            String logo = brand.getLogo() == null ? "" : brand.getLogo();
                            // The card links to the brand detail page for this brand's id.
                            String url = "https://api.agentapp.example/webapp/agent/brand/detail?id=" + brand.getId();
                            MessageSender.sendBrandCard(uid, title, summary, logo, url);
                        }
                        finish();
                    }
                } else if ("inspect_invitation".equals(type)) {
                    // Returns the first selected brand under "brand"; if none is selected, the
                    // button does nothing and the screen stays open.
                    for (int i = 0; i < brands.size(); i++) {
                        if (brands.get(i).isSelected()) {
                            Intent intent = getIntent().putExtra("brand", (Parcelable) brands.get(i));
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * A null or empty list hides the list and the button and shows the empty layout; otherwise the
     * layout is reversed and the adapter takes the new data.
     */
    @Override
    public void onBrands(List<Brand> brandList) {
        if (brandList == null || brandList.size() == 0) {
            binding.brandList.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.brandList.setVisibility(View.VISIBLE);
            brandAdapter.setData(brandList);
        }
    }

}
