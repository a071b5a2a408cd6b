/*
 * Reads the device's phone and SIM contacts and sends all their numbers to PhoneContactPresenter.
 * Only the contacts the server answer matches are listed, so the user can invite them by SMS. The
 * "type" extra ("1" versus anything else) picks the toolbar title, tip text and message wording.
 * Select mode lives in the observable selectMode, which the adapter shares, and lets the user tick
 * several rows; "invite_all" then builds one smsto: intent for every ticked row. A search box
 * filters the matched list by name once the soft keyboard closes.
 */
package com.elvolio.agent.mine;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.AddContactBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.AddressBookAdapter;
import com.elvolio.agent.mine.callback.PhoneContactCallbacks;
import com.elvolio.agent.mine.presenter.PhoneContactPresenter;
import com.elvolio.agent.pojo.PhoneContact;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImportAddressBookActivity extends BaseActivity<PhoneContactPresenter> implements View.OnClickListener,
        PhoneContactCallbacks.Listener {
    /**
     * The readers fetch values by column index, so this order must stay: 0 name, 1 number, 2 photo
     * id, 3 contact id.
     */
    private static final String[] contactProjection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 0
            ContactsContract.CommonDataKinds.Phone.NUMBER, // 1
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID, // 2
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID}; // 3
    /**
     * Shared with the adapter; it is true while rows show selection state for a batch invite.
     */
    private ObservableBoolean selectMode = new ObservableBoolean(false);
    /**
     * True means the next right-toolbar tap selects every row; false means the next tap inverts
     * the selection.
     */
    private ObservableBoolean selectAll = new ObservableBoolean(true);
    private AddressBookAdapter adapter;
    private AddContactBinding binding;
    /**
     * Every local contact from phone and SIM, sorted; onPhoneContactsLoaded searches it for the
     * numbers the server returned.
     */
    private List<PhoneContact> contacts;
    private String type;
    /**
     * The contacts the server reported with type 1, 2 or 3; this is the list that is shown and
     * searched.
     */
    private List<PhoneContact> matchedContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        type = getIntent().getStringExtra("type");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_import_address_book);
        binding.setClickListener(this);
        binding.setSelectAll(selectMode);
        binding.toolbar.setCenterText("1".equals(type) ? "导入联系人,邀请成为投资人" : "导入联系人,邀请成为经纪人");
        binding.tipText.setText("1".equals(type) ? "邀请我的联系人成为商圈投资人" : "邀请我的联系人成为商圈经纪人");

        // The presenter must exist before loadContacts, which calls into it.
        presenter = new PhoneContactPresenter(this);

        binding.contactRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressBookAdapter(context, selectMode, type);
        adapter.setItemClickListener(this::toggleItemSelection);
        binding.contactRecycler.setAdapter(adapter);
        // Contacts are read synchronously here, before the server request is sent.
        loadContacts();

        binding.searchInput.setOnKeyListener(this::onSearchKey);
        // Filtering runs when the keyboard opens or closes, not on each keystroke.
        immersionBar.setOnKeyboardListener(this::filterContacts);
    }

    /**
     * Flips the tapped row only in select mode. If that leaves no row ticked, the right action
     * resets to "select all", so the next tap selects everything instead of inverting. For
     * example, with three rows and one ticked, tapping that row clears it, none remain, and
     * selectAll becomes true.
     */
    private void toggleItemSelection(int position) {
        if (selectMode.get()) {
            ObservableBoolean selected = adapter.getItem(position).getSelected();
            selected.set(!selected.get());
            boolean selectCancel = true;
            if (adapter.getData() != null) {
                for (PhoneContact item : adapter.getData()) {
                    if (item.getSelected().get()) {
                        selectCancel = false;
                    }
                }
            }
            if (selectCancel) {
                selectAll.set(true);
                binding.toolbar.setRightText("全选");
            }
        }
    }

    /**
     * Enter only hides the keyboard, and returning false lets the key reach the field. Hiding the
     * keyboard then triggers filterContacts.
     */
    final boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    CommonUtils.hideSoftKeyboard(this);
                break;
        }
        return false;
    }

    /**
     * Acts only when the keyboard closes. The trimmed query is matched as a case-sensitive
     * substring of each name in matchedContacts, so "Li" keeps "Li Lei" but not "li ming". An
     * empty query restores the full matched list.
     */
    final void filterContacts(boolean keyboardOpen, int keyboardHeight) {
        if (!keyboardOpen) {
            String filter = binding.searchInput.getText().toString().trim();
            adapter.clear();
            if (!TextUtils.isEmpty(filter)) {
                List<PhoneContact> filteredList = new ArrayList<>();
                for (PhoneContact contact : matchedContacts) {
                    if (contact.getName().contains(filter)) {
                        filteredList.add(contact);
                    }
                }
                adapter.setData(filteredList);
            } else {
                adapter.setData(matchedContacts);
            }
        }
    }

    /**
     * Phone rows are read first and SIM rows are appended. The server request goes out only when
     * at least one number was found. Each number is followed by a comma, so two contacts give
     * "A,B,".
     */
    private void loadContacts() {
        contacts = readPhoneContacts();
        contacts.addAll(readSimContacts());
        // The sort order comes from PhoneContact's own comparison.
        Collections.sort(contacts);

        if (contacts.size() == 0)
            return;
        StringBuilder builder = new StringBuilder("");
        for (PhoneContact contact : contacts) {
            builder.append(contact.getObservablePhone().get());
            builder.append(",");
        }
        presenter.loadPhoneContacts(builder.toString(), type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Entering select mode clears all current ticks, so each batch starts empty.
            case R.id.ll_multi_select:
                selectMode.set(true);
                selectAll.set(true);
                binding.toolbar.setCenterText("批量邀请");
                if (adapter.getData() != null) {
                    for (PhoneContact item : adapter.getData()) {
                        item.getSelected().set(false);
                    }
                }
                break;
            // The toolbar back control first leaves select mode; only the next press closes the
            // screen.
            case R.id.ll_left:
                CommonUtils.hideSoftKeyboard(this);
                if (selectMode.get()) {
                    selectMode.set(false);
                    binding.toolbar.setCenterText("1".equals(type) ? "导入联系人,邀请成为投资人" : "导入联系人,邀请成为经纪人");
                } else {
                    finish();
                }
                break;
            case R.id.cancel_multi_select:
                selectMode.set(false);
                binding.toolbar.setCenterText("1".equals(type) ? "导入联系人,邀请成为投资人" : "导入联系人,邀请成为经纪人");
                break;
            // Each ticked row is marked as not invitable, and its number is appended with ";", the
            // separator for several smsto recipients, e.g. "smsto:A;B;". If nothing is ticked, a
            // toast asks the user to choose and select mode stays on.
            case R.id.invite_all:
                if (adapter.getData() != null) {
                    String phoneStrs = "";
                    for (PhoneContact item : adapter.getData()) {
                        if (item.getSelected().get()) {
                            item.getCanInvite().set(false);
                            phoneStrs += item.getObservablePhone().get() + ";";
                        }
                    }
                    if (TextUtils.isEmpty(phoneStrs)) {
                        ToastUtil.showToast(context, "请选择");
                        return;
                    }
                    Uri smsToUri = Uri.parse("smsto:" + phoneStrs);
                    Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
                    // Wording and download link depend on whether type is "1"; the current user's
                    // nickname is inserted into the text.
                    intent.putExtra("sms_body", "1".equals(type) ? "你的好友：" + App.getInstance().getCurrentUser().getNickname()
                            + " 邀请你加入星桥汇！星桥汇，OVO场景化招商服务开创者，海量品牌选不停，专业团队跟单服务，为你提供加盟最佳方案。戳http://go.agentapp.example/HaLqf，下载星桥汇客户移动端！"
                            : "你的经纪人好友：" + App.getInstance().getCurrentUser().getNickname()
                            + " 邀请你成为星桥推手！为优质品牌代理，召集意向投资客，抢单促单，成单提成，让你佣金享不停。戳http://go.agentapp.example/az1uH，下载星桥推手移动端！");
                    startActivity(intent);
                    selectMode.set(false);
                    binding.toolbar.setCenterText("1".equals(type) ? "导入联系人,邀请成为投资人" : "导入联系人,邀请成为经纪人");
                } else {
                    ToastUtil.showToast(context, "请选择");
                }
                break;
            // In select mode the right action alternates between select-all and invert; outside
            // select mode it opens manual number entry with the same type.
            case R.id.tv_right:
                if (selectMode.get()) {
                    if (selectAll.get()) {
                        if (adapter.getData() != null) {
                            for (PhoneContact item : adapter.getData()) {
                                item.getSelected().set(true);
                            }
                        }
                        selectAll.set(false);
                        binding.toolbar.setRightText("反选");
                    } else {
                        // Invert flips every row; if all rows end up unticked, the next tap
                        // selects all again.
                        boolean selectCancel = true;
                        if (adapter.getData() != null) {
                            for (PhoneContact item : adapter.getData()) {
                                item.getSelected().set(!item.getSelected().get());
                                if (item.getSelected().get()) {
                                    selectCancel = false;
                                }
                            }
                        }
                        if (selectCancel) {
                            selectAll.set(true);
                            binding.toolbar.setRightText("全选");
                        }
                    }
                } else {
                    startActivity(new Intent(context, InviteManuallyActivity.class)
                            .putExtra("type", type));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                CommonUtils.hideSoftKeyboard(this);
                if (selectMode.get()) {
                    selectMode.set(false);
                    binding.toolbar.setCenterText("1".equals(type) ? "导入联系人,邀请成为投资人" : "导入联系人,邀请成为经纪人");
                } else {
                    finish();
                }
                break;
        }
        return false;
    }

    /**
     * Reads every phone data row, so a contact with several numbers yields several entries. Rows
     * without a number are skipped, and spaces are stripped so numbers can be compared as exact
     * strings with the server's values.
     */
    private List<PhoneContact> readPhoneContacts() {
        List<PhoneContact> contacts = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactProjection, null, null, null);

        if (cursor != null) {

            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number))
                    continue;
                number = number.replaceAll(" ", "");
                String name = cursor.getString(0);
                Long contactId = cursor.getLong(3);
                Long photoId = cursor.getLong(2);
                Uri uri = null;
                // The photo uri points at the contact, and is set only when the row reports a
                // photo id above zero; otherwise it stays null.
                if (photoId > 0) {
                    uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                }

                PhoneContact contact = new PhoneContact();
                contact.setName(name);
                contact.getObservablePhone().set(number);
                contact.setUri(uri);
                contacts.add(contact);
            }

            cursor.close();
        }
        return contacts;
    }

    /**
     * Reads the same way as readPhoneContacts but from the SIM provider uri, and sets no photo
     * uri. A null cursor gives an empty list.
     */
    private List<PhoneContact> readSimContacts() {
        List<PhoneContact> contacts = new ArrayList<>();
        Cursor cursor = getContentResolver().query(Uri.parse("content://icc/adn"), contactProjection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number))
                    continue;
                number = number.replaceAll(" ", "");
                String name = cursor.getString(0);

                PhoneContact contact = new PhoneContact();
                contact.setName(name);
                contact.getObservablePhone().set(number);
                contacts.add(contact);
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * Matches by exact number string. For each remote entry of type 1, 2 or 3, only the first
     * local contact with that number is taken and given the server's id and type. Null input
     * leaves both the list and the hint unchanged.
     */
    @Override
    public void onPhoneContactsLoaded(List<PhoneContact> phoneContacts) {
        if (phoneContacts != null) {
            for (PhoneContact remote : phoneContacts) {
                int remoteType = remote.getType();
                if (remoteType == 1 || remoteType == 2 || remoteType == 3) {
                    for (PhoneContact local : contacts) {
                        if (remote.getObservablePhone().get().equals(local.getObservablePhone().get())) {
                            matchedContacts.add(local);
                            local.setId(remote.getId());
                            local.setType(remote.getType());
                            break;
                        }
                    }
                }
            }
            adapter.setData(matchedContacts);
            // The hint shows the matched count; for example, 12 matches gives "(共12位)".
            binding.searchInput.setHint("搜索我的联系人 (共" + matchedContacts.size() + "位)");
        }
    }
}
