/*
 * Holds the views of a rounded client card: client, brand, amount, agent, invite-agent and time
 * texts, plus a close button. Nothing is bound through data binding. setVariable() rejects every
 * id and executeBindings() only clears the pending flag, so callers fill the public views
 * directly. The constructor resolves the views, then invalidateAll() requests one rebind pass.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;

public class ClientCardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    public final RoundTextView closeButton;
    public final TextView agentNameText;
    public final TextView amountText;
    public final TextView brandNameText;
    public final TextView clientNameText;
    private long dirtyFlags = -1;
    public final TextView inviteAgentText;
    private final RoundLinearLayout rootLayout;
    public final TextView timeText;

    static {
        // Each id maps a view to its slot in the array that mapBindings() returns. The ids fill
        // slots 1 to 7, and slot 0 is left for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_client_name, 1);
        viewIdMap.put(R.id.tv_brand_name, 2);
        viewIdMap.put(R.id.tv_amount, 3);
        viewIdMap.put(R.id.tv_agent_name, 4);
        viewIdMap.put(R.id.tv_invite_agent, 5);
        viewIdMap.put(R.id.tv_time, 6);
        viewIdMap.put(R.id.close, 7);
    }

    /**
     * The View argument is the inflated root layout. It is resolved into slot 0 and also passed to
     * setRootTag().
     */
    public ClientCardBinding(android.databinding.DataBindingComponent component, View bindings) {
        super(component, bindings, 0);
        // Eight slots: the root plus the seven mapped ids, so this count has to grow along with
        // viewIdMap.
        Object[] binding = mapBindings(component, bindings, 8, includedLayouts, viewIdMap);
        this.closeButton = (RoundTextView) binding[7];
        this.rootLayout = (RoundLinearLayout) binding[0];
        // Only the root has its tag cleared. The seven id-mapped views are stored as found.
        this.rootLayout.setTag(null);
        this.agentNameText = (TextView) binding[4];
        this.amountText = (TextView) binding[3];
        this.brandNameText = (TextView) binding[2];
        this.clientNameText = (TextView) binding[1];
        this.inviteAgentText = (TextView) binding[5];
        this.timeText = (TextView) binding[6];
        setRootTag(bindings);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit ever set. It just marks the binding pending until the next executeBindings()
            // pass clears it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding declares no variables, so a caller's
        // value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
