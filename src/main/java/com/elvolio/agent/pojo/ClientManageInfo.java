/*
 * Holds invitation and contract totals plus reminder clients grouped under a time string. Gson
 * decodes the totals from snake_case JSON keys through the SerializedName annotations, and
 * getManageDes turns them into one styled sentence for display.
 */
package com.elvolio.agent.pojo;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;
import com.elvolio.agent.R;
import com.elvolio.agent.common.App;
import com.elvolio.agent.util.SpanBuilder;

import java.util.List;

public class ClientManageInfo {


    @SerializedName("activity_total")
    private String activityTotal;
    @SerializedName("inspect_total")
    private String inspectTotal;
    @SerializedName("contract_total")
    private String contractTotal;
    @SerializedName("activity_due")
    private String activityDue;
    @SerializedName("inspect_due")
    private String inspectDue;
    /**
     * Each group pairs a time string with the RemindClient entries listed under it.
     */
    private List<RemindClientListGroup> list;

    public String getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(String activityTotal) {
        this.activityTotal = activityTotal;
    }

    public String getInspectTotal() {
        return inspectTotal;
    }

    public void setInspectTotal(String inspectTotal) {
        this.inspectTotal = inspectTotal;
    }

    public String getContractTotal() {
        return contractTotal;
    }

    public void setContractTotal(String contractTotal) {
        this.contractTotal = contractTotal;
    }

    public String getActivityDue() {
        return activityDue;
    }

    public void setActivityDue(String activityDue) {
        this.activityDue = activityDue;
    }

    public String getInspectDue() {
        return inspectDue;
    }

    public void setInspectDue(String inspectDue) {
        this.inspectDue = inspectDue;
    }

    public List<RemindClientListGroup> getList() {
        return list;
    }

    public void setList(List<RemindClientListGroup> list) {
        this.list = list;
    }

    public static class RemindClientListGroup {

        private String time;
        private List<RemindClient> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<RemindClient> getList() {
            return list;
        }

        public void setList(List<RemindClient> list) {
            this.list = list;
        }
    }

    /**
     * Puts activityTotal, inspectTotal and contractTotal into the middle piece, which gets bold
     * dark-gray styling, and puts inspectDue into the closing sentence. Values are concatenated
     * exactly as stored, so totals "5", "2" and "1" appear as 5, 2 and 1 copies in the text.
     */
    public SpannableStringBuilder getManageDes() {
        return SpanBuilder
                .spanned("累计发放")
                .append("活动邀请函" + activityTotal + "份、考察邀请函" + inspectTotal + "份，加盟合同" + contractTotal + "份；")
                .bold().setForegroundColor(App.getInstance().getResources().getColor(R.color.dark_gray))
                .append("将有" + inspectDue + "份邀请函即将进入邀请时间，请及时联系您的客户。")
                .build();
    }
}
