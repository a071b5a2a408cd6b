/*
 * Row holder for a phone-book contact that shows an avatar and an action button whose label and
 * color follow the contact's type. A tap runs onInviteAction. Type 1 opens the SMS app with an
 * invite text and moves the contact to type 4. Type 2 calls the add-friend API;
 * InviteSuccessAction then moves the contact to type 3, while InviteErrorAction reports a failure.
 * The creator supplies inviteState and userType, and userType chooses both the SMS wording and the
 * API role.
 */
package com.elvolio.agent.mine.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.binding.ContactItemBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.PhoneContact;
import com.elvolio.agent.util.LoadingDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxTransformers;

class PhoneContactViewHolder extends BaseViewHolder<PhoneContact> {
    private ContactItemBinding binding;
    /**
     * The selection observable is handed to the binding by reference, so changes made outside
     * reach the row.
     */
    private ObservableBoolean inviteState;
    private boolean friendMode;
    /**
     * The value "1" selects the consumer wording and the role "user". Any other value, null
     * included, selects the agent wording and the role "agent".
     */
    private String userType;

    PhoneContactViewHolder(ViewGroup parent, boolean friendMode, ObservableBoolean inviteState, String userType) {
        super(parent, R.layout.item_address_book);
        this.friendMode = friendMode;
        this.inviteState = inviteState;
        this.userType = userType;
        binding = (ContactItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(final PhoneContact contact) {
        super.setData(contact);
        binding.setCheckable(friendMode);
        binding.setSelectedObservable(inviteState);
        binding.setContact(contact);
        // Type codes are 1 for invite, 2 for add friend, 3 for already a friend and 4 for sent.
        // updateButton changes the label and color only for these four types.
        updateButton(contact.getType());
        Uri uri = contact.getUri();
        // A null URI skips the provider lookup. The provider also returns null when the contact
        // has no photo, and both cases end on the placeholder.
        InputStream photo = uri == null ? null : ContactsContract.Contacts
                .openContactPhotoInputStream(getContext().getContentResolver(), uri);
        // decodePhoto closes the stream in every case. A stream that cannot be decoded yields null
        // and falls through to the placeholder.
        Bitmap bitmap = photo == null ? null : decodePhoto(photo);
        if (bitmap != null) {
            // With a contact photo, it is read straight from the contacts provider. The
            // rounded transform (10, 0) is then applied by hand to match the placeholder path
            // below.
            BitmapResource shaped = BitmapResource.obtain(bitmap, Glide.get(getContext()).getBitmapPool());

            // The target size equals the bitmap's own size, so the image is not scaled; only the
            // corners are shaped.
            com.bumptech.glide.load.engine.Resource<Bitmap> multi = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(getContext(), 10, 0).transform(shaped, bitmap.getWidth(), bitmap.getHeight());
            binding.avatarImage.setImageBitmap(multi.get());
        } else {
            // Without a photo, the default avatar gets the same transform so both cases look alike.
            Glide.with(getContext())
                    .load(R.drawable.default_avatar_square)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(getContext(), 10, 0))
                    .into(binding.avatarImage);
        }
        // Set on every bind so the listener carries this bind's contact.
        binding.nameText.setOnClickListener(ContactClickListener.of(this, contact));
    }

    void onInviteAction(PhoneContact contact, View view) {
        // The type is read at tap time, so a contact already at 3 or 4 falls to default and
        // nothing is sent again.
        switch (contact.getType()) {
            case 1:
                // An smsto: URI built from the contact's current phone; the message text goes in
                // the sms_body extra below.
                Uri uri = Uri.parse("smsto:" + contact.getObservablePhone().get());
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);

                StringBuilder content = new StringBuilder();
                if ("1".equals(userType)) {
                    //向消费者发送邀请信息
                    content.append("你的好友：");
                    content.append(App.getInstance().getCurrentUser().getNickname());
                    content.append(" 邀请你加入星禾汇！星禾汇，OVO场景化招商服务开创者，海量品牌选不停，" +
                            "专业团队跟单服务，为你提供加盟最佳方案。戳http://short.app.example/HaLqf，下载星禾汇客户移动端！");
                } else {
                    //向经纪人发送邀请信息
                    content.append("你的经纪人好友：");
                    content.append(App.getInstance().getCurrentUser().getNickname());
                    content.append(" 邀请你成为星禾经纪！为优质品牌代理，召集意向投资客，抢单促单，成单提成，让你佣金享不停。戳http://short.app.example/az1uH，" +
                            "下载星禾经纪移动端！");
                }
                sendIntent.putExtra("sms_body", content.toString());
                getContext().startActivity(sendIntent);

                // The contact is marked as sent once the SMS app is opened; whether the message
                // actually went out is not checked.
                contact.setType(4);
                updateButton(4);
                break;
            case 2:
                String role;
                if ("1".equals(userType)) {
                    role = "user";
                } else {
                    role = "agent";
                }
                // Shown before the request and dismissed in both the success and the error
                // callback.
                Dialog dialog = LoadingDialog.createLoadingDialog(getContext());
                dialog.show();
                // The request carries the agent id, the contact id, the role, the current phone
                // and the action string "add_friends".
                ApiClient.getInstance()
                        .friendApi
                        .addFriends(App.getInstance().getAgentId(), contact.getId(),
                                role, contact.getObservablePhone().get(), "add_friends")
                        .compose(RxTransformers.schedulersTransformer())
                        .subscribe(InviteSuccessAction.of(this, dialog, contact),
                                InviteErrorAction.of(this, dialog));
                break;
            default:
                break;
        }

    }

    /**
     * Marks the contact as already a friend. It then passes the session that App.switchSession
     * returns for the current user's username to UserSession.loadContacts. The response body is
     * not read.
     */
    void onInviteSuccess(Dialog dialog, PhoneContact contact, BaseBean jsonArray) {
        dialog.dismiss();
        contact.setType(3);
        updateButton(3);
        UserSession.loadContacts(App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()));
    }

    void onInviteFailed(Dialog dialog, Throwable throwable) {
        dialog.dismiss();
        ToastUtil.showToast(getContext(), "添加失败");
    }

    /**
     * The finally block closes the provider stream even if decoding throws. A failed close is
     * ignored because the bitmap result is already determined.
     */
    private static Bitmap decodePhoto(InputStream in) {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Types 1 and 2 get dark blue, type 4 gets yellow and type 3 gets light gray. Any other value
     * changes nothing.
     */
    private void updateButton(int type) {
        switch (type) {
            case 1:
                binding.nameText.setText("邀请");
                binding.nameText.setTextColor(getContext().getResources().getColor(R.color.dark_blue));
                break;
            case 2:
                binding.nameText.setText("添加好友");
                binding.nameText.setTextColor(getContext().getResources().getColor(R.color.dark_blue));
                break;
            case 4:
                binding.nameText.setText("已发送");
                binding.nameText.setTextColor(getContext().getResources().getColor(R.color.yellow));
                break;
            case 3:
                binding.nameText.setText("已是好友");
                binding.nameText.setTextColor(getContext().getResources().getColor(R.color.light_gray));
                break;
        }
    }
}
