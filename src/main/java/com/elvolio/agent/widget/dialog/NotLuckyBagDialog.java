/*
 * Shows one of two panels, chosen in onCreate from the chanceCount given to the constructor: a
 * retry panel with two buttons or a no-chance panel with one. The dialog cannot be cancelled, so
 * only these buttons close it. onClick decides by view id what each button does after dismissing.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.rx.RxBus;

public class NotLuckyBagDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int chanceCount;

    public NotLuckyBagDialog(Context context, int chanceCount) {
        super(context, R.style.MyCustomDialog);
        this.context = context;
        this.chanceCount = chanceCount;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_not_get_lucky_bag);


        LinearLayout hasChance = (LinearLayout) findViewById(R.id.ll_has_chance);

        TextView time =(TextView) findViewById(R.id.tv_time);
        TextView noChanceText= (TextView) findViewById(R.id.tv_no_chance);

        LinearLayout hasGet= (LinearLayout) findViewById(R.id.ll_try_again);
        TextView later =(TextView)findViewById(R.id.tv_talk_later);
        TextView tryAgain =(TextView)findViewById(R.id.tv_try_again);

        TextView todayTryAgain =(TextView)findViewById(R.id.tv_try_again_tomorrow);
        // Only counts above 1 show the retry panel. For example, 3 puts "3" in tv_time with the
        // later and try-again buttons, while 1, 0 or a negative count shows the no-chance text and
        // a single button.
        if(chanceCount>1) {
            hasChance.setVisibility(View.VISIBLE);
            noChanceText.setVisibility(View.GONE);
            hasGet.setVisibility(View.VISIBLE);
            todayTryAgain.setVisibility(View.GONE);
            time.setText(String.valueOf(chanceCount));
            later.setOnClickListener(this);
            tryAgain.setOnClickListener(this);
        }else{
            noChanceText.setVisibility(View.VISIBLE);
            hasChance.setVisibility(View.GONE);
            todayTryAgain.setVisibility(View.VISIBLE);
            hasGet.setVisibility(View.GONE);
            todayTryAgain.setOnClickListener(this);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_talk_later:

                dismiss();
                break;
            // Dismisses first, then posts a lucky_bag_extract event with an empty payload on the
            // RxBus for any subscriber to act on.
            case R.id.tv_try_again:
                dismiss();
                RxBus.getInstance().post("lucky_bag_extract","");
                break;
            // Only closes the dialog, and no event is posted.
            case R.id.tv_try_again_tomorrow:
                dismiss();

                break;
        }

    }
}
