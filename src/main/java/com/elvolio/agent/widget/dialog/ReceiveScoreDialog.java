/*
 * Non-cancellable dialog whose two images are wired through small listener classes. The score
 * image opens MyScoreActivity with type noviceTask and closes the dialog, while the close image
 * only dismisses it.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.mine.MyScoreActivity;

public class ReceiveScoreDialog extends Dialog {
    private Context context;

    public ReceiveScoreDialog(Context context){
        super(context, R.style.MyCustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_receive_score);

        findViewById(R.id.iv_score).setOnClickListener(ScoreDetailClickListener.create(this));
        findViewById(R.id.iv_close).setOnClickListener(ScoreCloseClickListener.create(this));
    }

    final void onScoreClick(View v) {
        // The activity is started from the constructor's context, not getContext(), before
        // dismiss() runs.
        context.startActivity(new Intent(context, MyScoreActivity.class).putExtra("type", "noviceTask"));
        dismiss();
    }

    final void onCloseClick(View v) {
        dismiss();
    }


}
