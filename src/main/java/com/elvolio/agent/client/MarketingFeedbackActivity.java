/*
 * Shows a list of marketing feedback entries. On creation it binds the layout, puts the intent's
 * "tip" text in the description, attaches a vertical list with its adapter and asks the presenter
 * to load. The presenter answers through onListLoaded, which flattens the dated groups into one
 * entry list and hands it to the adapter. The back control closes the screen.
 */
package com.elvolio.agent.client;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientLogBinding;
import com.elvolio.agent.client.adapter.MarketingFeedbackAdapter;
import com.elvolio.agent.client.presenter.MarketingFeedbackPresenter;
import com.elvolio.agent.client.request.MarketingFeedbackContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.MarketingFeedback;

import java.util.ArrayList;
import java.util.List;

public class MarketingFeedbackActivity extends BaseActivity<MarketingFeedbackPresenter> implements
    View.OnClickListener, MarketingFeedbackContract.Callback {


  private ClientLogBinding binding;
  private MarketingFeedbackAdapter feedbackAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil
        .setContentView(this, R.layout.activity_marketing_feedback);
    binding.setClickListener(this);
    binding.tvDesc.setText(getIntent().getCharSequenceExtra("tip"));
    binding.rvLog.setLayoutManager(new LinearLayoutManager(context));
    feedbackAdapter = new MarketingFeedbackAdapter(context);
    binding.rvLog.setAdapter(feedbackAdapter);
    // The adapter must already exist here, because loading ends in onListLoaded, which writes
    // straight into feedbackAdapter.
    presenter = new MarketingFeedbackPresenter(this);
    presenter.loadClientList();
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
      case R.id.ll_left:
        finish();
        break;

      default:
        break;
    }
  }

  @Override
  public void onListLoaded(List<MarketingFeedback> feedbacks) {
    // Flattening example: group A with two entries and group B with a null list give two entries,
    // and the first carries A's date. A null feedbacks list still passes an empty list to the
    // adapter.
    List<MarketingFeedback.Entity> entries = new ArrayList<>();
    if (feedbacks != null) {
      for (MarketingFeedback f : feedbacks) {
        // the first entry of each group carries the group's date
        if (f.getList() != null && f.getList().size() > 0) {
          // Only the first entry gets the date. The later entries of the same group keep whatever
          // date they already had.
          f.getList().get(0).setDate(f.getDate());
        }
        if (f.getList() != null) {
          entries.addAll(f.getList());
        }
      }
    }
    feedbackAdapter.addAll(entries);
  }
}
