/*
 * Holds a brand-responsibility summary: three string totals at the top, plus a list of Brand
 * records. Each Brand is split into base info, agent, customer and contract parts. Every value is
 * stored as a plain string with no validation. The only logic is in BaseInfo.getJoinWay,
 * Agent.getTransPassRate and getAgentDes, and Customer.getCustomerDes, which turn stored fields
 * into Chinese display text. Brand and its four parts are non-static inner classes, so each
 * instance is tied to an enclosing instance and cannot be created with a bare new from outside
 * that instance.
 */
package com.elvolio.agent.pojo;

import java.text.NumberFormat;
import java.util.List;

public class ResponsibleBrandInfo {

    /**
     * The three totals are kept as strings, not numbers, so any arithmetic needs parsing first;
     * null means the value was never set.
     */
    private String no_confirm_invites;
    private String no_complete_orders;
    private String complete_orders;
    /**
     * May be null when never set; nothing here defaults it to an empty list.
     */
    private List<Brand> brands;

    public String getNo_confirm_invites() {
        return no_confirm_invites;
    }

    public void setNo_confirm_invites(String no_confirm_invites) {
        this.no_confirm_invites = no_confirm_invites;
    }

    public String getNo_complete_orders() {
        return no_complete_orders;
    }

    public void setNo_complete_orders(String no_complete_orders) {
        this.no_complete_orders = no_complete_orders;
    }

    public String getComplete_orders() {
        return complete_orders;
    }

    public void setComplete_orders(String complete_orders) {
        this.complete_orders = complete_orders;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    /**
     * One brand entry; each of its four parts may be null on its own, since nothing in this class
     * creates them.
     */
    public class Brand {

        private BaseInfo base_info;
        private Agent agent;
        private Customer customer;
        private Contract contract;

        public BaseInfo getBase_info() {
            return base_info;
        }

        public void setBase_info(BaseInfo base_info) {
            this.base_info = base_info;
        }

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public Contract getContract() {
            return contract;
        }

        public void setContract(Contract contract) {
            this.contract = contract;
        }

        public class BaseInfo {

            private String brand_name;
            private String brand_id;
            private String brand_img;
            private String brand_categorys;
            /**
             * brand_area and brand_channel act as flags read by getJoinWay; only the exact string
             * "1" counts as set.
             */
            private String brand_area;
            private String brand_channel;
            private String brand_slogan;

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_slogan() {
                return brand_slogan;
            }

            public void setBrand_slogan(String brand_slogan) {
                this.brand_slogan = brand_slogan;
            }

            public String getBrand_categorys() {
                return brand_categorys;
            }

            public void setBrand_categorys(String brand_categorys) {
                this.brand_categorys = brand_categorys;
            }

            public String getBrand_area() {
                return brand_area;
            }

            public void setBrand_area(String brand_area) {
                this.brand_area = brand_area;
            }

            public String getBrand_channel() {
                return brand_channel;
            }

            public void setBrand_channel(String brand_channel) {
                this.brand_channel = brand_channel;
            }

            /**
             * Builds a label from the two flags. Both "1" gives "支持：品牌加盟、渠道加盟" (supports brand and
             * channel joining); only brand_area gives the brand part alone; only brand_channel
             * gives the channel part alone. Any other value, including null, "0" or " 1", counts
             * as unset. With both unset the result is an empty string, not null. Calling
             * "1".equals keeps null fields from throwing.
             */
            public String getJoinWay() {
                if ("1".equals(brand_area) && "1".equals(brand_channel)) {
                    return "支持：品牌加盟、渠道加盟";
                } else if ("1".equals(brand_area) && !"1".equals(brand_channel)) {
                    return "支持：品牌加盟";
                } else if (!"1".equals(brand_area) && "1".equals(brand_channel)) {
                    return "支持：渠道加盟";
                }
                return "";
            }
        }

        public class Agent {

            /**
             * passing_rate is exposed only through getTransPassRate; it has a setter but no plain
             * getter.
             */
            private String passing_rate;
            private String inner_agents;
            private String brand_agents;
            /**
             * The id strings sit beside their counts as separate fields; nothing here checks that
             * a count matches its id list.
             */
            private String brand_agent_ids;
            private String brand_studys;
            private String brand_study_ids;

            public String getBrand_studys() {
                return brand_studys;
            }

            public void setBrand_studys(String brand_studys) {
                this.brand_studys = brand_studys;
            }

            public String getBrand_study_ids() {
                return brand_study_ids;
            }

            public void setBrand_study_ids(String brand_study_ids) {
                this.brand_study_ids = brand_study_ids;
            }

            public String getBrand_agents() {
                return brand_agents;
            }

            public void setBrand_agents(String brand_agents) {
                this.brand_agents = brand_agents;
            }

            public String getBrand_agent_ids() {
                return brand_agent_ids;
            }

            public void setBrand_agent_ids(String brand_agent_ids) {
                this.brand_agent_ids = brand_agent_ids;
            }

            /**
             * Turns passing_rate, a fraction, into a percentage with the default locale; for
             * example "0.856" formats as "85.6%". Setting the minimum fraction digits to 1 also
             * lifts the maximum to 1, so the value is rounded to one decimal. If passing_rate is
             * null or not numeric, parsing throws and the raw value, possibly null, is returned
             * unchanged.
             */
            public String getTransPassRate() {
                try {
                    NumberFormat percentFormat = NumberFormat.getPercentInstance();
                    percentFormat.setMinimumFractionDigits(1);
                    double tmp = Double.valueOf(passing_rate);
                    // An input of "1" formats as "100.0%" and is shortened to "100%". The check
                    // matches only where the default locale writes the percentage in exactly that
                    // form; elsewhere the long form is returned.
                    return "100.0%".equals(percentFormat.format(tmp)) ? "100%" : percentFormat.format(tmp);
                } catch (Exception e) {
                    return passing_rate;
                }
            }

            public void setPassing_rate(String passing_rate) {
                this.passing_rate = passing_rate;
            }

            public String getInner_agents() {
                return inner_agents;
            }

            public void setInner_agents(String inner_agents) {
                this.inner_agents = inner_agents;
            }

            /**
             * Joins the formatted pass rate and inner_agents into a Chinese sentence: "the brand's
             * current assessment pass rate is …; of which internal agents: … people". A null
             * inner_agents appears as the text "null", and an unparsable rate appears raw.
             */
            public String getAgentDes() {
                return "品牌目前考核通过率为：" + getTransPassRate() + "；其中内部经纪人：" + inner_agents + "人";
            }
        }

        public class Customer {

            private String confirm_invites;
            private String confirm_invite_ids;
            private String success_joins;
            private String success_join_ids;
            private String accumulative_inquiries_num;
            private String accumulative_inquiries_ids;
            private String lately_inquiries_num;

            public String getAccumulative_inquiries_num() {
                return accumulative_inquiries_num;
            }

            public void setAccumulative_inquiries_num(String accumulative_inquiries_num) {
                this.accumulative_inquiries_num = accumulative_inquiries_num;
            }

            public String getAccumulative_inquiries_ids() {
                return accumulative_inquiries_ids;
            }

            public void setAccumulative_inquiries_ids(String accumulative_inquiries_ids) {
                this.accumulative_inquiries_ids = accumulative_inquiries_ids;
            }

            public String getConfirm_invites() {
                return confirm_invites;
            }

            public void setConfirm_invites(String confirm_invites) {
                this.confirm_invites = confirm_invites;
            }

            public String getConfirm_invite_ids() {
                return confirm_invite_ids;
            }

            public void setConfirm_invite_ids(String confirm_invite_ids) {
                this.confirm_invite_ids = confirm_invite_ids;
            }

            public String getSuccess_joins() {
                return success_joins;
            }

            public void setSuccess_joins(String success_joins) {
                this.success_joins = success_joins;
            }

            public String getSuccess_join_ids() {
                return success_join_ids;
            }

            public void setSuccess_join_ids(String success_join_ids) {
                this.success_join_ids = success_join_ids;
            }

            public String getLately_inquiries_num() {
                return lately_inquiries_num;
            }

            public void setLately_inquiries_num(String lately_inquiries_num) {
                this.lately_inquiries_num = lately_inquiries_num;
            }

            /**
             * Wraps lately_inquiries_num in a sentence reporting new inquiries in the last 7 days.
             * The count is inserted as stored, so null prints as "null".
             */
            public String getCustomerDes() {
                return "最近7天内新增咨询人数：" + lately_inquiries_num + "人。";
            }
        }

        /**
         * Holds two counts as strings, with no logic of its own.
         */
        public class Contract {

            private String area_contracts;
            private String channel_contracts;

            public String getArea_contracts() {
                return area_contracts;
            }

            public void setArea_contracts(String area_contracts) {
                this.area_contracts = area_contracts;
            }

            public String getChannel_contracts() {
                return channel_contracts;
            }

            public void setChannel_contracts(String channel_contracts) {
                this.channel_contracts = channel_contracts;
            }
        }
    }
}
