/*
 * Binds a ticket row from two inputs. setClickHandler marks bit 0x1, setTicket marks 0x2, and
 * invalidateAll assigns 0x4. executeBindings reattaches the four click targets only when 0x1 or
 * 0x4 is set (mask 0x5). It recomputes texts, colors and visibilities only when 0x2 or 0x4 is set
 * (mask 0x6), so changing just the handler leaves the ticket views untouched. The ticket's sign,
 * canSign and over flags, together with its group title, decide which buttons, icons and
 * separators show. The over flag also switches the status and type text colors between light gray
 * and red.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Ticket;

public class TicketItemBinding extends android.databinding.ViewDataBinding {

    public final TextView mDetailButton;
    public final LinearLayout mBottomLayout;
    public final View mSeparatorTop;
    public final View mLineView;
    public final View mLineBottom;
    private final LinearLayout mActionLayout;
    private final ImageView mSignIcon;
    public final FrameLayout mSignButton;
    public final TextView mGroupTitleView;
    public final TextView mActivityNameView;
    public final TextView mStatusTitleView;
    public final TextView mTicketTypeTitleView;
    public final TextView mTimeTitleView;
    public final TextView mTitleView;
    public final TextView mStatusView;
    public final TextView mTicketTypeView;
    public final TextView mTimeView;
    public final TextView mOverButton;

    private final ConstraintLayout mRootLayout;
    private View.OnClickListener mClickHandler;
    private Ticket mTicket;
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These seven views are found by id and take slots 12 to 18. They keep their tags and
        // receive no bound values.
        sViewsWithIds.put(R.id.title_activity_name, 12);
        sViewsWithIds.put(R.id.title_time, 13);
        sViewsWithIds.put(R.id.title_ticket_type, 14);
        sViewsWithIds.put(R.id.title_status, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.bottom, 17);
        sViewsWithIds.put(R.id.line_bottom, 18);
    }

    public TicketItemBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // Nineteen slots: 0 for the root, 1 to 11 for the views that receive values or listeners,
        // and 12 to 18 for the views located by id.
        final Object[] bindings = mapBindings(component, view, 19, sIncludes, sViewsWithIds);
        this.mDetailButton = (TextView) bindings[7];
        this.mDetailButton.setTag(null);
        this.mBottomLayout = (LinearLayout) bindings[17];
        this.mSeparatorTop = (View) bindings[1];
        this.mSeparatorTop.setTag(null);
        this.mLineView = (View) bindings[16];
        this.mLineBottom = (View) bindings[18];
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mActionLayout = (LinearLayout) bindings[10];
        this.mActionLayout.setTag(null);
        this.mSignIcon = (ImageView) bindings[9];
        this.mSignIcon.setTag(null);
        this.mSignButton = (FrameLayout) bindings[8];
        this.mSignButton.setTag(null);
        this.mGroupTitleView = (TextView) bindings[2];
        this.mGroupTitleView.setTag(null);
        this.mActivityNameView = (TextView) bindings[12];
        this.mStatusTitleView = (TextView) bindings[15];
        this.mTicketTypeTitleView = (TextView) bindings[14];
        this.mTimeTitleView = (TextView) bindings[13];
        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mStatusView = (TextView) bindings[6];
        this.mStatusView.setTag(null);
        this.mTicketTypeView = (TextView) bindings[5];
        this.mTicketTypeView.setTag(null);
        this.mTimeView = (TextView) bindings[4];
        this.mTimeView.setTag(null);
        this.mOverButton = (TextView) bindings[11];
        this.mOverButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // An assignment: pending 0x1 or 0x2 bits are replaced by 0x4. Because 0x4
                    // passes both the 0x5 and 0x6 masks, the full pass still covers both inputs.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 32 and 57 match what setClickHandler and setTicket pass to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setTicket(Ticket Ticket) {
        this.mTicket = Ticket;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once, after the snapshot. A setter call racing with this pass
        // therefore only shows up in the next pass.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        Ticket ticket = mTicket;
        java.lang.String groupTitle = null;
        java.lang.String status;
        java.lang.String title;
        java.lang.String ticketType;
        java.lang.String time;
        int separatorVisibility;
        int groupTitleVisibility;
        int signIconVisibility;
        int signButtonVisibility;
        int statusColor;
        boolean canSign;
        boolean over;
        int overButtonVisibility;
        int ticketTypeColor;

        if ((dirtyFlags & 0x6L) != 0) {
            boolean sign;
            // A null ticket gives null texts and false flags. The sign icon is then visible, the
            // sign button and over button hidden, the colors red, and, since the group title is
            // null, the separator shows while the group title hides.
            if (ticket != null) {
                groupTitle = ticket.getGroupTitle();
                sign = ticket.getSign();
                time = ticket.getTime();
                canSign = ticket.getCanSign();
                title = ticket.getTitle();
                ticketType = ticket.getTicketType();
                status = ticket.getStatus();
                over = ticket.getOver();
            } else {
                time = null;
                title = null;
                ticketType = null;
                status = null;
                over = false;
                sign = false;
                canSign = false;
            }
            // Bits from 0x8 upward record the chosen branches in the local copy only, because
            // mDirtyFlags was cleared above.
            if ((dirtyFlags & 0x6L) != 0) {
                if (sign) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (canSign) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (over) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
            }
            boolean groupTitleEmpty = TextUtils.isEmpty(groupTitle);
            signIconVisibility = sign ? View.GONE : View.VISIBLE;
            signButtonVisibility = canSign ? View.VISIBLE : View.GONE;
            // Each color is resolved through getColorFromResource on its own view. over true gives
            // light_gray for both the type and status texts; false gives red.
            ticketTypeColor = over ? getColorFromResource(mTicketTypeView, R.color.light_gray) : getColorFromResource(mTicketTypeView, R.color.red);
            statusColor = over ? getColorFromResource(mStatusView, R.color.light_gray) : getColorFromResource(mStatusView, R.color.red);
            overButtonVisibility = over ? View.VISIBLE : View.GONE;
            // The group title and top separator are always opposite: a null or empty title shows
            // the separator, and any text shows the title instead.
            groupTitleVisibility = groupTitleEmpty ? View.GONE : View.VISIBLE;
            separatorVisibility = groupTitleEmpty ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (groupTitleEmpty) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            status = null;
            title = null;
            ticketType = null;
            time = null;
            separatorVisibility = 0;
            groupTitleVisibility = 0;
            signIconVisibility = 0;
            signButtonVisibility = 0;
            statusColor = 0;
            canSign = false;
            over = false;
            overButtonVisibility = 0;
            ticketTypeColor = 0;
        }
        int mActionLayoutVisibility;
        // This runs after the colors and the over button were computed from the ticket's real over
        // value. Overwriting over here therefore affects only the action layout.
        if ((dirtyFlags & 0x6L) != 0) {
            // the action layout is hidden once the ticket can be signed or is over
            if (canSign) {
                over = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (over) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: canSign true with over false forces over to true, giving GONE. Only canSign
            // false together with over false leaves the action layout VISIBLE.
            mActionLayoutVisibility = over ? View.GONE : View.VISIBLE;
        } else {
            mActionLayoutVisibility = 0;
        }
        // Mask 0x5 means a handler change or a full invalidation; a ticket change alone (0x2)
        // skips reattaching listeners. One handler receives clicks from all four targets, and the
        // clicked view is the only way to tell them apart.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mDetailButton.setOnClickListener(clickHandler);
            this.mActionLayout.setOnClickListener(clickHandler);
            this.mSignButton.setOnClickListener(clickHandler);
            this.mOverButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mSeparatorTop.setVisibility(separatorVisibility);
            this.mActionLayout.setVisibility(mActionLayoutVisibility);
            this.mSignIcon.setVisibility(signIconVisibility);
            this.mSignButton.setVisibility(signButtonVisibility);
            TextViewBindingAdapter.setText(this.mGroupTitleView, groupTitle);
            this.mGroupTitleView.setVisibility(groupTitleVisibility);
            TextViewBindingAdapter.setText(this.mTitleView, title);
            TextViewBindingAdapter.setText(this.mStatusView, status);
            this.mStatusView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.mTicketTypeView, ticketType);
            this.mTicketTypeView.setTextColor(ticketTypeColor);
            TextViewBindingAdapter.setText(this.mTimeView, time);
            this.mOverButton.setVisibility(overButtonVisibility);
        }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
