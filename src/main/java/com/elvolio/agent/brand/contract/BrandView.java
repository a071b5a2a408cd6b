/*
 * Marker view interface for brand screens, adding nothing to BaseView.
 */
package com.elvolio.agent.brand.contract;

import com.elvolio.agent.common.BaseView;

public interface BrandView extends BaseView {
}
