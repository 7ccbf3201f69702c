/* Stand-in for MPAndroidChart 2.x's Legend (com.github.mikephil.charting.components): whether the chart draws its legend. */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    /**
     * Nothing reads this; the stub chart never draws a legend.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
