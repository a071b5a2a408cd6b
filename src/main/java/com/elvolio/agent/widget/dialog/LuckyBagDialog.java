/*
 * Shows a non-cancelable dialog that lists the LuckyBag items given to the constructor in a
 * vertical RecyclerView. The confirm button only dismisses it.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

public class LuckyBagDialog extends Dialog {
    private Context context;

    /**
     * Kept from construction until onCreate, the first point where the list view exists to take
     * the items.
     */
    private List<LuckyBag> luckyBags;

    public LuckyBagDialog(Context context, List<LuckyBag> luckyBags) {
        super(context, R.style.MyCustomDialog);
        this.context = context;
        this.luckyBags = luckyBags;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_get_lucky_bag);

        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_lucky_bag);
        rv.setLayoutManager(new LinearLayoutManager(context));
        DialogLuckyBagAdapter adapter = new DialogLuckyBagAdapter(context);
        rv.setAdapter(adapter);
        // Items are added once the adapter is attached, so the rows are there the first time the
        // dialog appears.
        adapter.addAll(luckyBags);
    }

    final void onConfirmClick(View v) {
        dismiss();
    }
}
