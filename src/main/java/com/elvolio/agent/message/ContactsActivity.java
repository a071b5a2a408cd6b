/*
 * Shows the agent's contacts in a list that has a header of two invite shortcuts and a footer with
 * a contact count. The presenter delivers contacts through onContacts. That method sorts them,
 * splits them by Contact type into four sublists and reapplies the current tab. selectTab and
 * bindAdapter then swap the adapter and update the footer count. The last list passed to
 * bindAdapter becomes shownContacts, which both the letter sidebar and item clicks index into. Tab
 * buttons, popup items, toolbar actions and header shortcuts all route through the one onClick.
 */
package com.elvolio.agent.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.AddressBookBinding;
import com.elvolio.agent.binding.ContactsCountBinding;
import com.elvolio.agent.binding.InvitationLetterBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.adapter.ContactAdapter;
import com.elvolio.agent.message.callback.ContactCallbacks;
import com.elvolio.agent.message.presenter.ContactsPresenter;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.popup.FilterPopupWindow;
import com.elvolio.agent.widget.QuickLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录界面
 */
public class ContactsActivity extends BaseActivity<ContactsPresenter> implements
    View.OnClickListener, ContactCallbacks.ContactDataCallback {

  /**
   * Binding for the screen layout. It holds the toolbar, refresh layout, list, letter index bar
   * and empty-state view.
   */
  private AddressBookBinding binding;
  /**
   * Null until the first onContacts call adds the footer.
   */
  private ContactsCountBinding footerBinding;

  /**
   * The full list from the last onContacts call. bindAdapter sorts it in place.
   */
  private List<Contact> allContacts;
  /**
   * The team, invited-investor, following-investor and recommended sublists are rebuilt by
   * classifyContacts. They stay null until the first data arrives, and selectTab reads a null
   * teamContacts as "not loaded yet".
   */
  private List<Contact> teamContacts;
  private List<Contact> investorContacts;
  private List<Contact> followingInvestors;
  private List<Contact> recommendContacts;

  private View footerView;
  private FilterPopupWindow filterPopup;
  /**
   * selectedTab and filterType both start at 0, which is the "all" tab.
   */
  private int selectedTab;
  /**
   * The tab picked most recently, including one picked before data arrived. The filter popup
   * receives it to mark the current choice.
   */
  private int filterType;
  /**
   * The list behind the current adapter, kept in the same sorted order the adapter shows.
   */
  private List<Contact> shownContacts;




  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);
    // The presenter must exist before initViews runs, because that method asks it to
    // load contacts.
    presenter = new ContactsPresenter(ContactsActivity.this);
    initViews();
  }

  private void initViews() {
    setupListeners();
    addHeader();
    // Contacts are requested before the refresh listener is attached. A pull-to-refresh instead
    // calls fetchContacts on the presenter.
    presenter.loadContacts();
    setupRefresh();
  }

  private void setupRefresh() {
    binding.refreshLayout.setOnRefreshListener(this::onRefresh);
  }

  /** 刷新联系人列表的方法 */
  private void onRefresh(RefreshLayout refreshlayout) {
    presenter.fetchContacts();
    // Ends the refresh indicator after a 500 ms delay rather than when new data arrives. Any new
    // list reaches the screen later through onContacts.
    refreshlayout.finishRefresh(500);
  }

  private void setupListeners() {
    binding.toolBar.setOnClickListener(this);

    binding.quickLetterList.setOnLetterChangeListener(new QuickLetterListView.OnLetterChangeListener() {
      @Override public void onLetterSelected(String s) {
        // Searches the shown list in order and moves to the first contact with that letter. If no
        // contact has that letter, the list does not move.
        for (int i = 0; i < shownContacts.size(); i++) {
          if (shownContacts.get(i).getLetter().equals(s)) {
            // The header occupies the first row, so list row numbers are offset by the header
            // count. With one header, the contact at index 0 is row 1.
            binding.contactsList.setSelection(i + binding.contactsList.getHeaderViewsCount());
            break;
          }
        }
      }

      @Override public void onTouchStart() {
        // Pull-to-refresh is turned off while a finger drags along the letter bar, so that
        // vertical strokes there only scroll the list. onTouchEnd turns it back on.
        binding.refreshLayout.setEnableRefresh(false);
      }

      @Override public void onTouchEnd() {
        binding.refreshLayout.setEnableRefresh(true);
      }
    });
  }

  /**
   * Called once from initViews. Both header shortcuts send their clicks to onClick, which opens
   * the invite screen.
   */
  private void addHeader() {
    // 给listview添加表头，获取表头的布局
    View view = View.inflate(ContactsActivity.this, R.layout.layout_contacts_header, null);
    // 获取表头布局中的子控件
    InvitationLetterBinding headerBinding = DataBindingUtil.bind(view);
    headerBinding.agentLetterLayout.setOnClickListener(this);
    headerBinding.invitationLetterLayout.setOnClickListener(this);
    // 给listview加上表头
    binding.contactsList.addHeaderView(view);
  }

  /**
   * Runs on every onContacts call, but the null check means the footer is inflated and added only
   * once, even across refreshes.
   */
  private void addFooter() {
    // 给listview添加表尾，获取表尾的布局
    if (footerView == null) {
      footerView = View.inflate(ContactsActivity.this, R.layout.layout_contacts_footer, null);
      // 获取表尾布局中的子控件
      footerBinding = DataBindingUtil.bind(footerView);
      // 给listview加上表尾
      binding.contactsList.addFooterView(footerView);
    }
  }

  /**
   * The tab ids map to indexes as follows: tv_all 0, tv_my_team 1, tv_invited_investor 2,
   * tv_following_investor 3 and tv_my_recommend 4. Choosing the tab already selected skips
   * rebinding but still closes the popup and logs the event. The analytics positions are separate
   * numbers: the filter button logs 1, all 2, team 3, invited 4, following 5 and recommended 6.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_my_team:
        if (selectedTab != 1) {
          selectTab(1);
        }
        dismissFilterPopup();
        Analytics.trackEventWithValue(context, "address_book_screening", Analytics.positionJson(3));
        break;
      case R.id.tv_all:
        if (selectedTab != 0) {
          selectTab(0);
        }
        dismissFilterPopup();

        Analytics.trackEventWithValue(context, "address_book_screening", Analytics.positionJson(2));
        break;
      case R.id.tv_following_investor:
        if (selectedTab != 3) {
          selectTab(3);
        }
        dismissFilterPopup();

        Analytics.trackEventWithValue(context, "address_book_screening", Analytics.positionJson(5));
        break;
      case R.id.tv_invited_investor:
        if (selectedTab != 2) {
          selectTab(2);
        }
        dismissFilterPopup();

        Analytics.trackEventWithValue(context, "address_book_screening", Analytics.positionJson(4));
        break;

      case R.id.tv_my_recommend:
        if(selectedTab != 4) {
          selectTab(4);
        }
        dismissFilterPopup();

        Analytics.trackEventWithValue(context, "address_book_screening", Analytics.positionJson(6));
        break;

      // 设置中跳转到邀请经纪人界面
      case R.id.ll_agent_letter: {
        Intent intent = new Intent(context, InviteActivity.class);
        // InviteActivity reads the type as a string extra.
        intent.putExtra("type", "2");
        startActivity(intent);

        Analytics.trackEventWithValue(context, "invite_agent", Analytics.positionJson(1));
        break;
      }
      // 设置中跳转到邀请投资人界面
      case R.id.ll_invitation_letter: {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);

        Analytics.trackEventWithValue(context, "invite_client", Analytics.positionJson(1));
        break;
      }

      case R.id.iv_right_two:
        // 添加新朋友
        Intent addnewfriend = new Intent(context, AddNewFriendActivity.class);
        startActivity(addnewfriend);

        break;
      case R.id.ll_left:
        finish();
        break;
      case R.id.iv_right:
        // Any open popup is closed before a new one replaces the filterPopup reference, so an
        // earlier window is not left showing.
        dismissFilterPopup();
        showFilterPopup();

        Analytics.trackEventWithValue(context, "address_book_screening", Analytics.positionJson(1));
        break;
      default:
        break;
    }
  }

  // 进行分类条件的筛选
  private void selectTab(int selection) {
    // Tab indexes are 0 all, 1 team, 2 invited investors, 3 following investors and 4 recommended.
    // Afterwards selectedTab always equals filterType, and an unknown value falls back to 0. The
    // footer shows the chosen list's size followed by the wujie_friend string.
    // Before the contacts arrive the pick is only kept; onContacts applies it.
    if (teamContacts == null) {
      filterType = selection;
      return;
    }
    switch (selection) {
      case 0:
        filterType = 0;
        bindAdapter(allContacts);
        selectedTab = filterType;
        String allContactNum = allContacts.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(allContactNum);
        break;
      case 1:
        filterType = 1;
        bindAdapter(teamContacts);
        selectedTab = filterType;
        String teamContactNum = teamContacts.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(teamContactNum);
        break;
      case 2:
        filterType = 2;
        bindAdapter(investorContacts);
        selectedTab = filterType;
        String investorContactNum = investorContacts.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(investorContactNum);
        break;
      case 3:
        filterType = 3;
        bindAdapter(followingInvestors);
        selectedTab = filterType;
        String followingInvtorsNum = followingInvestors.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(followingInvtorsNum);
        break;
      case 4:
        filterType = 4;
        bindAdapter(recommendContacts);
        selectedTab = filterType;
        String recommendContactNum = recommendContacts.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(recommendContactNum);
        break;
      default:
        filterType = 0;
        bindAdapter(allContacts);
        selectedTab = filterType;
        String j = allContacts.size() + getString(R.string.wujie_friend);
        footerBinding.contactsNumText.setText(j);
        break;
    }
  }

  /**
   * A null list is ignored and the previous data stays on screen. An empty list hides the footer
   * and the letter bar and shows the empty layout.
   */
  @Override public void onContacts(List<Contact> contacts) {
    if (contacts == null) return;
    allContacts = contacts;
    addFooter();

    if (contacts.size() == 0) {
      footerBinding.root.setVisibility(View.GONE);
      binding.emptyLayout.setVisibility(View.VISIBLE);
      binding.quickLetterList.setVisibility(View.GONE);
    } else {
      footerBinding.root.setVisibility(View.VISIBLE);
      String j = contacts.size() + getString(R.string.wujie_friend);
      footerBinding.contactsNumText.setText(j);
      binding.emptyLayout.setVisibility(View.GONE);
      binding.quickLetterList.setVisibility(View.VISIBLE);
    }

    // Binding allContacts here sorts it in place, so classifyContacts builds its sublists in
    // sorted order. selectTab then rebinds the selected list and overwrites the footer count. For
    // example, with 10 contacts, 3 of them type 1, and the team tab selected, the footer ends up
    // showing 3, not 10.
    bindAdapter(contacts);

    classifyContacts(contacts);
    selectTab(filterType);
  }

  /**
   * Fresh lists are built on each call, so a refresh replaces the old sublists rather than adding
   * to them. Types 1 to 4 each go to their own list. Contacts of any other type, such as the 5, 6
   * or 7 handled in onItemClick, appear only under "all".
   */
  private void classifyContacts(List<Contact> data) {
    teamContacts = new ArrayList<>();
    investorContacts = new ArrayList<>();
    followingInvestors = new ArrayList<>();
    recommendContacts = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      switch (data.get(i).getType()) {
        case 1:
          teamContacts.add(data.get(i));
          break;
        case 2:
          investorContacts.add(data.get(i));
          break;
        case 3:
          followingInvestors.add(data.get(i));
          break;
        case 4:
          recommendContacts.add(data.get(i));
          break;
        default:
          break;
      }
    }
  }

  /**
   * A new adapter is created on each call. The click listener captures this same list, so click
   * positions resolve against what is currently shown.
   */
  private void bindAdapter(List<Contact> data) {
    // Sorts the caller's list in place, so the shown list takes the adapter's order, which the
    // letter lookup depends on.
    Collections.sort(data);
    shownContacts = data;
    ContactAdapter adapter = new ContactAdapter(context, data);
    binding.contactsList.setAdapter(adapter);
    binding.contactsList.setOnItemClickListener(
        (parent, view, position, id) -> onItemClick(data, parent, view, position, id));
  }

  // 点击联系人打开详情页
  final void onItemClick(List data, AdapterView<?> parent, View view, int position, long id) {
    // 如果是listview中的最后一个条目，即footer_view
    if (position == 0 || position == data.size() + 1) {
      return;
    }

    // Subtracting one removes the header row, so row 1 maps to data index 0.
    int productType = ((Contact) data.get(position - 1)).getType();
    String customerId = ((Contact) data.get(position - 1)).getId();
    // Types not listed below do nothing on click.
    switch (productType) {
      // 经纪人，直接传递customerId
      case 1:
      case 5:
      case 6:{
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        String url = "https://api.agentapp.example/webapp/agent/details/detail";
        RouteUtils.openPageWithParams(context, url, params);

        // Agent-type clicks log "agent", and investor-type clicks below log "client".
        Analytics.trackEventWithValue(context, "chat", Analytics.eventJson("agent", customerId, 1));
        break;
      }
        // 投资人，同时传递经纪人id
      case 2:
      case 3:
      case 4:
      case 7:
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("sender_agent_id", App.getInstance().getAgentId());
        String investorUrl = "https://api.agentapp.example/webapp/agent/investor/detail";
        RouteUtils.openPageWithParams(context, investorUrl, params);

        Analytics.trackEventWithValue(context, "chat", Analytics.eventJson("client", customerId, 1));
        break;
      default:
        break;
    }
  }

  private void showFilterPopup() {
    // The popup receives the current filterType and this activity as its click listener, so its
    // tab items arrive in onClick under the same tab ids.
    filterPopup = new FilterPopupWindow(context, filterType, this, 4);
    filterPopup.setFocusable(true);
    filterPopup.setOutsideTouchable(true);
    // On older Android versions, a PopupWindow only closes on outside touches when it has a
    // non-null background.
    filterPopup.setBackgroundDrawable(new BitmapDrawable());  // 设置背景不为空
    CommonUtils.showPopupCompat(filterPopup, binding.toolBar, 0, 0);
  }

  /**
   * The reference is cleared after dismissing, and showFilterPopup always builds a new window.
   */
  private void dismissFilterPopup() {
    if (filterPopup != null && filterPopup.isShowing()) {
      filterPopup.dismiss();
      filterPopup = null;
    }
  }
}
