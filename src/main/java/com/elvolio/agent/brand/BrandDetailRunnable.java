/*
 * Wraps a BrandDetailActivity in a Runnable, so a call to its positionBrandTip method can be
 * posted or scheduled as a task and run later.
 */
package com.elvolio.agent.brand;


final class BrandDetailRunnable implements Runnable {
   private final BrandDetailActivity activity;

   private BrandDetailRunnable(final BrandDetailActivity activity) {
       this.activity = activity;
   }

    public static Runnable create(final BrandDetailActivity activity) {
        return new BrandDetailRunnable(activity);
    }

    @Override
    public void run() {
        activity.positionBrandTip();
    }
}
