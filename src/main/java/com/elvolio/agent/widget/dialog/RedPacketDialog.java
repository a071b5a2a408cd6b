/*
 * Non-cancellable dialog that shows the number string passed in and a tappable line with a
 * highlighted middle phrase. Tapping that line opens a fixed web page through RouteUtils and then
 * dismisses. The close area only dismisses.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.SpanBuilder;
import com.elvolio.agent.web.RouteUtils;

public class RedPacketDialog extends Dialog {
    private Context context;
    private String number;

    public RedPacketDialog(Context context,String number) {
        super(context, R.style.MyCustomDialog);
        this.context = context;
        this.number=number;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_red_packet);
        findViewById(R.id.ll_close).setOnClickListener(RedPacketCloseClickListener.create(this));
        TextView commission = (TextView) findViewById(R.id.tv_commission);
        SpannableStringBuilder spannableString = SpanBuilder.spanned("可以在").append("“我的钱包”").highlight().append("中提现哦").build();

        commission.setOnClickListener(RedPacketRuleClickListener.create(this));
        commission.setText(spannableString);
        TextView num=(TextView)findViewById(R.id.tv_num);
        // The number is shown exactly as given, with no formatting.
        num.setText(number);

    }
    final void onCloseClick(View v){
        dismiss();
    }
    /**
     * Opens the page with the constructor's context before dismissing.
     */
    final void onRuleClick(View v) {
        RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/mycharge/detail");
        dismiss();
    }
}
