/*
 * Contract home screen that shows contract counts and links each contract category to a web page.
 * The counts are loaded in onCreate and again in every onResume, so on first launch they are
 * requested twice. Each load arrives in onContractNumLoaded and is bound into the layout.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ContractNumBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.ContractNumCallbacks;
import com.elvolio.agent.mine.presenter.ContractPresenter;
import com.elvolio.agent.pojo.ContractNum;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.Map;

public class ContractHomeActivity
        extends BaseActivity<ContractPresenter>
        implements View.OnClickListener, ContractNumCallbacks.Listener {

    private ContractNumBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout and returns the binding that later calls use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_home);
        // Clickable views in the layout forward to onClick through this binding variable.
        binding.setClickListener(this);
        // The presenter must exist before loadContractNum is called on it.
        presenter = new ContractPresenter(this);
        presenter.loadContractNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the counts are fetched again after the user comes
        // back from any of the pages opened below.
        presenter.loadContractNum();
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view id. Ids not listed fall through without doing anything.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.apply_create_contract:
                Map<String, String> params = new HashMap<>();
                // The brand chooser is opened with a fixed uid of "0".
                params.put("uid", "0");
                RouteUtils.openPageWithParams(context,
                        "https://api.agentapp.example/webapp/agent/choosebrand/detail", params);
                break;
            case R.id.ll_contract_signed:
                // The three contract-status pages open through openRoute with null and an empty
                // string, unlike the create page, which passes a parameter map.
                RouteUtils.openRoute(context,
                        "https://api.agentapp.example/webapp/agent/bargaincomplete/detail", null, "");
                break;
            case R.id.ll_contract_canceled:
                RouteUtils.openRoute(context,
                        "https://api.agentapp.example/webapp/agent/bargaincancel/detail", null, "");
                break;
            case R.id.ll_contract_not_signed:
                RouteUtils.openRoute(context,
                        "https://api.agentapp.example/webapp/agent/waitcustomer/detail", null, "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check in case onCreate never reached the point of assigning the binding.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onContractNumLoaded(ContractNum contractNum) {
        // Setting the variable on the binding updates every view bound to the counts.
        binding.setContractNum(contractNum);
    }
}
