/*
 * Hub screen for help: the toolbar back control closes it, the feedback row opens
 * SuggestionFeedbackActivity, and the customer-service row opens a web page through RouteUtils. An
 * optional "imagePath" extra from the launching intent is kept and passed on to the feedback
 * screen.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.SimpleToolBarBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.web.RouteUtils;

public class HelpFeedbackActivity extends BaseActivity implements View.OnClickListener {
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        SimpleToolBarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_help_feedback);
        binding.setClickListener(this);
        // This is null when the launcher sent no image, and it is forwarded unchanged.
        imagePath = getIntent().getStringExtra("imagePath");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(context, SuggestionFeedbackActivity.class).putExtra("imagePath", imagePath));
                break;
            case R.id.ll_customer_service:
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/service/detail", "客服");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This refreshes the path when a running instance is relaunched, so the next feedback open
        // carries the newest image and not the one read in onCreate.
        imagePath = intent.getStringExtra("imagePath");
    }
}
