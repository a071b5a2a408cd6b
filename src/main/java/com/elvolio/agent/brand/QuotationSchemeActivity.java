/*
 * Shows a circular diagram fed with three fixed amounts (20000, 30000 and 24000), each paired by
 * index with green, orange and dark blue. The layout binding is released when the activity is
 * destroyed.
 */
package com.elvolio.agent.brand;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.BrandBinding;
import com.elvolio.agent.brand.contract.BrandView;
import com.elvolio.agent.common.BaseActivity;

import java.math.BigDecimal;

/**
 * 报价方案
 */
public class QuotationSchemeActivity extends BaseActivity implements BrandView{
    private BrandBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotation_scheme);
        // The amounts are built from strings, so BigDecimal keeps their exact values, and their
        // order must match the colors array below.
        BigDecimal[] items = new BigDecimal[]{new BigDecimal("20000"),new BigDecimal("30000"),new BigDecimal("24000")};
        int[] colors = new int[]{getResources().getColor(R.color.green),getResources().getColor(R.color.orange),getResources().getColor(R.color.dark_blue)};
        binding.circularDiagram.setData(items,colors);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setContentView has assigned the
        // binding.
        if(binding!=null){
            binding.unbind();
        }
    }
}
