/*
 * Fills one list row that shows up to two people side by side: friend on the left and otherFriend
 * on the right. Each half has a name, a zone, a gender icon to the right of the name, and an add
 * or added action label. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings derives both halves independently, friend under mask 0x9 and otherFriend under
 * 0xc, so changing one person leaves the other half's views alone. The NewFriend objects are not
 * observed, so edits to them show only after a setter or invalidateAll runs again.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.NewFriend;

public class NewFriendItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 14 are resolved by id. The input, avatars and result containers there keep their
     * tags and are never written by executeBindings().
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_input, 8);
        sViewsWithIds.put(R.id.ll_no_result, 9);
        sViewsWithIds.put(R.id.ll_two_result, 10);
        sViewsWithIds.put(R.id.ll_agent, 11);
        sViewsWithIds.put(R.id.iv_agent_avatar, 12);
        sViewsWithIds.put(R.id.ll_investor, 13);
        sViewsWithIds.put(R.id.iv_investor_avatar, 14);
    }
    // views
    public final EditText etInput;
    public final ImageView ivAgentAvatar;
    public final ImageView ivInvestorAvatar;
    public final LinearLayout llAgent;
    public final LinearLayout llInvestor;
    public final LinearLayout llNoResult;
    public final LinearLayout llTwoResult;
    public final TextView tvName1;
    public final TextView tvAction1;
    public final TextView tvZone1;
    public final TextView tvClickTarget;
    public final TextView tvName2;
    public final TextView tvAction2;
    public final TextView tvZone2;
    // variables
    private NewFriend friend;
    private View.OnClickListener clickHandler;
    private NewFriend otherFriend;
    /**
     * Bits: 0x1 friend, 0x2 clickHandler, 0x4 otherFriend, 0x8 full pass. Higher bits appear only
     * in the local copy inside executeBindings, where they record which branch each derived value
     * took.
     */
    private long dirtyFlags = -1;
    private final LinearLayout llRoot;

    public NewFriendItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots: neither NewFriend is registered, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // There are fifteen slots. Slot 0 is the root, slots 1 to 7 are the tagged click target
        // and the name, zone and action views of both halves, and slots 8 to 14 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[8];
        this.ivAgentAvatar = (ImageView) bindings[12];
        this.ivInvestorAvatar = (ImageView) bindings[14];
        this.llAgent = (LinearLayout) bindings[11];
        this.llInvestor = (LinearLayout) bindings[13];
        this.llNoResult = (LinearLayout) bindings[9];
        this.llTwoResult = (LinearLayout) bindings[10];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName1 = (TextView) bindings[2];
        this.tvName1.setTag(null);
        this.tvAction1 = (TextView) bindings[4];
        this.tvAction1.setTag(null);
        this.tvZone1 = (TextView) bindings[3];
        this.tvZone1.setTag(null);
        this.tvClickTarget = (TextView) bindings[1];
        this.tvClickTarget.setTag(null);
        this.tvName2 = (TextView) bindings[5];
        this.tvName2.setTag(null);
        this.tvAction2 = (TextView) bindings[7];
        this.tvAction2.setTag(null);
        this.tvZone2 = (TextView) bindings[6];
        this.tvZone2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 falls inside all three masks 0x9, 0xa and 0xc, so a full pass rewrites both halves and
     * the listener. Any pending bits are replaced.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2, 32 and 26 route to setFriend, setClickHandler and setOtherFriend. Any other id
        // returns false with nothing changed.
        if (2 == variableId) {
            setFriend((NewFriend) variable);
        }
        else if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setOtherFriend((NewFriend) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFriend(NewFriend friend) {
        this.friend = friend;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setOtherFriend(NewFriend otherFriend) {
        this.otherFriend = otherFriend;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads happen after the bits are cleared under the lock. A setter running later re-marks
        // its bit and schedules another pass.
        NewFriend friend = this.friend;
        View.OnClickListener clickHandler = this.clickHandler;
        NewFriend otherFriend = this.otherFriend;
        String friendName;
        String friendGender;
        String friendZone;
        String friendActionText;
        int friendActionTextColor;
        boolean friendMale;
        // 0x9 matches a new friend or a full pass. Otherwise every friend-derived local keeps its
        // default and the left half is not rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            String friendRelation;
            if (friend != null) {
                // read friend.relation
                friendRelation = friend.getRelation();
                // read friend.name
                friendName = friend.getName();
                // read friend.zone
                friendZone = friend.getZone();
                // read friend.gender
                friendGender = friend.getGender();
            } else {
                // A null friend gives a null name, zone, gender and relation. Further down, that
                // yields no icon and the add label in dark blue.
                friendGender = null;
                friendRelation = null;
                friendName = null;
                friendZone = null;
            }

            // equals is called on the literal, so a null relation or gender just gives false.
            // Relation "1" means added; anything else, including null, counts as not added. Gender
            // "1" alone means male.
            boolean friendAdded = ("1").equals(friendRelation);
            friendMale = ("1").equals(friendGender);
            if ((dirtyFlags & 0x9L) != 0) {
                if (friendAdded) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Local bit 0x40 marks a non-male friend. The female-icon lookup further down runs
                // only when this bit is set.
                if (friendMale) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: relation "1" gives the added string in light gray, while relation "0" or
            // null gives the add_new_friend string in dark blue. Both resources come from
            // tvAction1.
            friendActionText = friendAdded
                    ? tvAction1.getResources().getString(R.string.added)
                    : tvAction1.getResources().getString(R.string.add_new_friend);
            friendActionTextColor = friendAdded
                    ? getColorFromResource(tvAction1, R.color.light_gray)
                    : getColorFromResource(tvAction1, R.color.dark_blue);
        } else {
            // These defaults are never shown, since the left-half writes below use the same 0x9
            // mask.
            friendName = null;
            friendGender = null;
            friendZone = null;
            friendActionText = null;
            friendActionTextColor = 0;
            friendMale = false;
        }

        String otherFriendName;
        String otherFriendActionText;
        String otherFriendGender;
        String otherFriendZone;
        boolean otherFriendMale;
        int otherFriendActionTextColor;
        // The right half uses the same derivation under mask 0xc, and its results go to tvName2,
        // tvZone2 and tvAction2.
        if ((dirtyFlags & 0xcL) != 0) {
            String otherFriendRelation;
            if (otherFriend != null) {
                // read otherFriend.zone
                otherFriendZone = otherFriend.getZone();
                // read otherFriend.relation
                otherFriendRelation = otherFriend.getRelation();
                // read otherFriend.gender
                otherFriendGender = otherFriend.getGender();
                // read otherFriend.name
                otherFriendName = otherFriend.getName();
            } else {
                otherFriendRelation = null;
                otherFriendGender = null;
                otherFriendName = null;
                otherFriendZone = null;
            }

            boolean otherFriendAdded = ("1").equals(otherFriendRelation);
            otherFriendMale = ("1").equals(otherFriendGender);
            if ((dirtyFlags & 0xcL) != 0) {
                if (otherFriendAdded) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            // Local bit 0x10 marks a non-male other friend and gates its female-icon lookup.
            if ((dirtyFlags & 0xcL) != 0) {
                if (otherFriendMale) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Colour and text are resolved against tvAction2 with the same resource ids as the
            // left half.
            otherFriendActionTextColor = otherFriendAdded
                    ? getColorFromResource(tvAction2, R.color.light_gray)
                    : getColorFromResource(tvAction2, R.color.dark_blue);
            otherFriendActionText = otherFriendAdded
                    ? tvAction2.getResources().getString(R.string.added)
                    : tvAction2.getResources().getString(R.string.add_new_friend);
        } else {
            otherFriendName = null;
            otherFriendActionText = null;
            otherFriendGender = null;
            otherFriendZone = null;
            otherFriendActionTextColor = 0;
            otherFriendMale = false;
        }

        Drawable friendFemaleDrawable;
        // This is reached only for a non-male friend. Gender "0" gives the female icon, and any
        // other value, such as null, gives no icon.
        if ((dirtyFlags & 0x40L) != 0) {
            // read ("0").equals(friend.gender)
            boolean friendFemale = ("0").equals(friendGender);
            if ((dirtyFlags & 0x40L) != 0) {
                if (friendFemale) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            friendFemaleDrawable = friendFemale
                    ? getDrawableFromResource(tvName1, R.drawable.female)
                    : null;
        } else {
            friendFemaleDrawable = null;
        }

        Drawable otherFriendGenderDrawable;
        // The right half follows the same rule. The male case is handled after this block by
        // overwriting the drawable.
        if ((dirtyFlags & 0x10L) != 0) {
            // read ("0").equals(otherFriend.gender)
            boolean otherFriendFemale = ("0").equals(otherFriendGender);
            if ((dirtyFlags & 0x10L) != 0) {
                if (otherFriendFemale) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            otherFriendGenderDrawable = otherFriendFemale
                    ? getDrawableFromResource(tvName2, R.drawable.female)
                    : null;
        } else {
            otherFriendGenderDrawable = null;
        }

        // Example: when otherFriend's gender is "1", the block above is skipped, so the null
        // drawable is replaced here with the male icon. For gender "0", the female icon from above
        // is kept.
        if ((dirtyFlags & 0xcL) != 0) {
            if (otherFriendMale) {
                otherFriendGenderDrawable = getDrawableFromResource(tvName2, R.drawable.male);
            }
        } else {
            otherFriendGenderDrawable = null;
        }

        // Picks the left icon: gender "1" gives the male icon, "0" gives the female drawable found
        // above, and any other value gives null, so the name shows no icon.
        Drawable friendGenderDrawable = (dirtyFlags & 0x9L) != 0
                ? friendMale
                ? getDrawableFromResource(tvName1, R.drawable.male)
                : friendFemaleDrawable
                : null;
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvName1, friendName);
            TextViewBindingAdapter.setDrawableRight(this.tvName1, friendGenderDrawable);
            TextViewBindingAdapter.setText(this.tvAction1, friendActionText);
            this.tvAction1.setTextColor(friendActionTextColor);
            TextViewBindingAdapter.setText(this.tvZone1, friendZone);
        }
        // 0xa matches a new click handler or a full pass. Only tvClickTarget receives the
        // listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvClickTarget.setOnClickListener(clickHandler);
        }
        // The right half is written only when otherFriend changed or on a full pass, so setting
        // friend alone never touches these views.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvName2, otherFriendName);
            TextViewBindingAdapter.setDrawableRight(this.tvName2, otherFriendGenderDrawable);
            TextViewBindingAdapter.setText(this.tvAction2, otherFriendActionText);
            this.tvAction2.setTextColor(otherFriendActionTextColor);
            TextViewBindingAdapter.setText(this.tvZone2, otherFriendZone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
