/*
 * Gson model of a write-off order response. It holds two count strings, from pay_count and
 * npay_count, and a nested Entity with the written-off and not-yet-written-off ContractOrder
 * lists. Callers read the counts directly and reach either list through getList().
 */
package com.elvolio.agent.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WriteOffOrder {

    @SerializedName("pay_count")
    private String payCount;

    @SerializedName("npay_count")
    private String noPayCount;

    /**
     * Null when the response has no list key, so getList() callers must check for null before
     * reading either list.
     */
    private Entity list;        //已核销/未核销列表

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getNoPayCount() {
        return noPayCount;
    }

    public void setNoPayCount(String noPayCount) {
        this.noPayCount = noPayCount;
    }

    public Entity getList() {
        return list;
    }

    public void setList(Entity list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each Entity belongs to an enclosing WriteOffOrder. Its lists
     * come from write_off and n_write_off, and either one stays null when its key is missing from
     * the response.
     */
    public class Entity{

        @SerializedName("write_off")
        private List<ContractOrder> writeOff;

        @SerializedName("n_write_off")
        private List<ContractOrder> noWriteOff;

        public List<ContractOrder> getNoWriteOff() {
            return noWriteOff;
        }

        public void setNoWriteOff(List<ContractOrder> noWriteOff) {
            this.noWriteOff = noWriteOff;
        }

        public List<ContractOrder> getWriteOff() {
            return writeOff;
        }

        public void setWriteOff(List<ContractOrder> writeOff) {
            this.writeOff = writeOff;
        }
    }

}
