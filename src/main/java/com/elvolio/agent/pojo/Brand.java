/*
 * Models a brand as parsed by Gson, holding both brand fields and query values such as page,
 * page_size, category ids and the commission and percent ranges, and passes it between components
 * as a Parcelable. Several getters derive display text instead of returning the raw field:
 * getAgencyTypeText maps type codes to labels, getStudySchedule renders a percentage and
 * getBrand_summary strips whitespace. writeToParcel and the Parcel constructor must agree on one
 * field order. Fields outside that list are reset on the receiving side.
 */
package com.elvolio.agent.pojo;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Brand implements Parcelable {
    /**
     * This ObservableBoolean has no setter, so views bound to it observe this same instance for
     * the life of the object. It is not parceled and starts false again after unparceling.
     */
    private ObservableBoolean select = new ObservableBoolean(false);

    private String studySchedule;//学习测试进度
    /**
     * recommendType is set only through the Brand(int) constructor or its setter, and it is not
     * parceled.
     */
    private int recommendType;

    private String documentary;//纪录片
    private String status;//品牌状态
    private String dataCount;

    public ObservableBoolean getSelect() {
        return select;
    }

    public String getDocumentary() {
        return documentary;
    }

    public void setDocumentary(String documentary) {
        this.documentary = documentary;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataCount() {
        return dataCount;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public String getStores() {
        return stores;
    }

    public void setStores(String stores) {
        this.stores = stores;
    }

    public List<Store> getStores_gather() {
        return stores_gather;
    }

    public void setStores_gather(List<Store> stores_gather) {
        this.stores_gather = stores_gather;
    }

    private String stores;//代表店铺
    private List<Store> stores_gather;//代表店铺列表

    private boolean preSelected;
    private boolean selected;

    public boolean isPreSelected() {
        return preSelected;
    }

    public void setPreSelected(boolean preSelected) {
        this.preSelected = preSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private String brand_summary;//品牌简介
    private String rebate;//返点

    /**
     * Removes every whitespace character from the summary and stores the stripped text back into
     * the field, so later calls, and a later writeToParcel, see the stripped form. The pattern's
     * \s* branch also matches empty runs, which are replaced with nothing and leave the text
     * unchanged. For example, "Big brand in town" becomes "Bigbrandintown". A null summary stays
     * null.
     */
    public String getBrand_summary() {
        if (brand_summary != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(brand_summary);
            brand_summary = m.replaceAll("");
        }

        // Logs at info level on every call; String.valueOf turns a null summary into the text
        // "null" instead of throwing.
        Log.i("brand_summary", String.valueOf(brand_summary));

        return brand_summary;
    }

    public void setBrand_summary(String brand_summary) {
        this.brand_summary = brand_summary;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    /**
     * The fields from page through agency_way are set by callers through setters, and all of them
     * are parceled: the strings as strings, and page and page_size as ints.
     */
    private int page;
    private int page_size;
    private String agent_id;//加盟商id
    private String categorys1_id;//品牌分类1级分类id categorys1_id
    private String categorys2_id;//品牌分类2级分类id categorys2_id
    private String commission_min;
    private String commission_max;
    private String percent_min;//加盟费占比（下限）
    private String percent_max;//加盟费占比（上限）
    private String orderby;//排序类型
    private String agency_way;//8 渠道

    public String getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(String transmitNum) {
        this.transmitNum = transmitNum;
    }

    /**
     * Returns true only when agency_way is exactly "8". A null or any other value gives false, and
     * calling equals on the literal keeps a null value from throwing.
     */
    public boolean channel() {
        return "8".equals(agency_way);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getCommission_min() {
        return commission_min;
    }

    public void setCommission_min(String commission_min) {
        this.commission_min = commission_min;
    }

    public String getCommission_max() {
        return commission_max;
    }

    public void setCommission_max(String commission_max) {
        this.commission_max = commission_max;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getAgency_way() {
        return agency_way;
    }

    public void setAgency_way(String agency_way) {
        this.agency_way = agency_way;
    }

    public String getCategorys1_id() {
        return categorys1_id;
    }

    public void setCategorys1_id(String categorys1_id) {
        this.categorys1_id = categorys1_id;
    }

    public String getCategorys2_id() {
        return categorys2_id;
    }

    public void setCategorys2_id(String categorys2_id) {
        this.categorys2_id = categorys2_id;
    }

    private String id;
    private String logo;
    private String title;
    private String slogan;
    private String category_name;
    private String[] keywords;
    private String commission;
    /**
     * Gson fills these fields from JSON keys that differ from the field names, for example
     * max_percent into commissionRatio and transmit_num into transmitNum.
     */
    @SerializedName("max_percent")
    private String commissionRatio;
    private String investment_min;
    private String investment_max;
    private String investment_arrange;
    private String is_agent;

    /**
     * These values arrive from Gson as strings rather than booleans or numbers and are kept as
     * received. Of these three, only transmitNum is parceled.
     */
    @SerializedName("is_index_red_show")
    private String showAgentBrandIcon;//显示创业红包
    @SerializedName("is_manual_show")
    private String recommended;
    @SerializedName("transmit_num")
    private String transmitNum;

    private String first_stock_price_min;
    private String first_stock_price_max;
    private String name;
    @SerializedName("agency_type")
    private String agencyType;// 2是品牌加盟，4是渠道加盟
    @SerializedName("one_cate")
    private String oneCate;
    @SerializedName("two_cate")
    private String twoCate;
    @SerializedName("first_stock_price")
    private String firstStockPrice;// 首次备货起价
    @SerializedName("bazaar_assure_price")
    private String bazaarAssurePrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgencyType() {
        return agencyType;
    }

    /**
     * Maps agencyType codes to display labels: "2" and "4" give one label each, and "6" gives the
     * text naming both. Any other value, including null, is returned unchanged.
     */
    public String getAgencyTypeText() {
        String text = "";
        if ("2".equals(agencyType)) {
            text = "品牌加盟";
        } else if ("4".equals(agencyType)) {
            text = "渠道加盟";
        } else if ("6".equals(agencyType)) {
            text = "品牌加盟、渠道加盟";
        } else {
            text = agencyType;
        }
        return text;
    }


    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public String getOneCate() {
        return oneCate;
    }

    public void setOneCate(String oneCate) {
        this.oneCate = oneCate;
    }

    public String getTwoCate() {
        return twoCate;
    }

    public void setTwoCate(String twoCate) {
        this.twoCate = twoCate;
    }

    public String getFirstStockPrice() {
        return firstStockPrice;
    }

    public void setFirstStockPrice(String firstStockPrice) {
        this.firstStockPrice = firstStockPrice;
    }

    public String getBazaarAssurePrice() {
        return bazaarAssurePrice;
    }

    public void setBazaarAssurePrice(String bazaarAssurePrice) {
        this.bazaarAssurePrice = bazaarAssurePrice;
    }

    public String getFirst_stock_price_min() {
        return first_stock_price_min;
    }

    public void setFirst_stock_price_min(String first_stock_price_min) {
        this.first_stock_price_min = first_stock_price_min;
    }

    public String getFirst_stock_price_max() {
        return first_stock_price_max;
    }

    public void setFirst_stock_price_max(String first_stock_price_max) {
        this.first_stock_price_max = first_stock_price_max;
    }

    public String getPercent_min() {
        return percent_min;
    }

    public void setPercent_min(String percent_min) {
        this.percent_min = percent_min;
    }

    public String getPercent_max() {
        return percent_max;
    }

    public void setPercent_max(String percent_max) {
        this.percent_max = percent_max;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public String getInvestment_min() {
        return investment_min;
    }

    public void setInvestment_min(String investment_min) {
        this.investment_min = investment_min;
    }

    public String getInvestment_max() {
        return investment_max;
    }

    public void setInvestment_max(String investment_max) {
        this.investment_max = investment_max;
    }

    public String getInvestment_arrange() {
        return investment_arrange;
    }

    public void setInvestment_arrange(String investment_arrange) {
        this.investment_arrange = investment_arrange;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getShowAgentBrandIcon() {
        return showAgentBrandIcon;
    }

    public void setShowAgentBrandIcon(String showAgentBrandIcon) {
        this.showAgentBrandIcon = showAgentBrandIcon;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public Brand() {
    }

    /**
     * Creates an otherwise empty brand that carries only recommendType. Every other field is null,
     * zero or false, apart from the select initializer.
     */
    public Brand(int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * The field order here is the contract with Brand(Parcel): each read there must match these
     * writes one for one, so a field added or moved in one method must change at the same position
     * in the other. Fields that are not written come back null or zero: name, agencyType, oneCate,
     * twoCate, firstStockPrice, bazaarAssurePrice, the first_stock_price range,
     * showAgentBrandIcon, recommended, documentary, status, dataCount, studySchedule and
     * recommendType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.title);
        dest.writeString(this.slogan);
        dest.writeString(this.category_name);
        // writeStringArray pairs with createStringArray in the constructor, which rebuilds
        // keywords as an array.
        dest.writeStringArray(this.keywords);
        dest.writeString(this.commission);
        dest.writeString(this.commissionRatio);
        dest.writeString(this.investment_min);
        dest.writeString(this.investment_max);
        dest.writeString(this.investment_arrange);
        dest.writeString(this.is_agent);
        // brand_summary is written as currently stored, which is the stripped text if
        // getBrand_summary ran before.
        dest.writeString(this.brand_summary);
        dest.writeString(this.rebate);
        dest.writeString(this.stores);
        // The typed list is written element by element and read back through Store.CREATOR, so
        // Store's own parcel layout has to stay consistent for the brand fields after it to line
        // up.
        dest.writeTypedList(this.stores_gather);
        dest.writeInt(this.page);
        dest.writeInt(this.page_size);
        dest.writeString(this.agent_id);
        dest.writeString(this.categorys1_id);
        dest.writeString(this.categorys2_id);
        dest.writeString(this.commission_min);
        dest.writeString(this.commission_max);
        dest.writeString(this.percent_min);
        dest.writeString(this.percent_max);
        dest.writeString(this.orderby);
        dest.writeString(this.agency_way);
        // Each boolean travels as a single byte, 1 for true and 0 otherwise, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.transmitNum);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; transmitNum comes last on both
     * sides.
     */
    protected Brand(Parcel in) {
        this.id = in.readString();
        this.logo = in.readString();
        this.title = in.readString();
        this.slogan = in.readString();
        this.category_name = in.readString();
        this.keywords = in.createStringArray();
        this.commission = in.readString();
        this.commissionRatio = in.readString();
        this.investment_min = in.readString();
        this.investment_max = in.readString();
        this.investment_arrange = in.readString();
        this.is_agent = in.readString();
        this.brand_summary = in.readString();
        this.rebate = in.readString();
        this.stores = in.readString();
        this.stores_gather = in.createTypedArrayList(Store.CREATOR);
        this.page = in.readInt();
        this.page_size = in.readInt();
        this.agent_id = in.readString();
        this.categorys1_id = in.readString();
        this.categorys2_id = in.readString();
        this.commission_min = in.readString();
        this.commission_max = in.readString();
        this.percent_min = in.readString();
        this.percent_max = in.readString();
        this.orderby = in.readString();
        this.agency_way = in.readString();
        this.selected = in.readByte() != 0;
        this.preSelected = in.readByte() != 0;
        this.transmitNum = in.readString();
    }

    /**
     * Android calls this to rebuild brands from a parcel or to allocate a typed array of the
     * requested size.
     */
    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };


    /**
     * Returns the study progress as percentage text. A null value stays null, and a value already
     * containing "%" is returned as is. Anything else is parsed as a decimal fraction, multiplied
     * by 100 and truncated by intValue: for example, "0.756" gives 75.6, then 75, then "75%", and
     * "1" gives "100%". A value that is not numeric and has no "%", including "", makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    public String getStudySchedule() {
        if (studySchedule != null) {
            if (!studySchedule.contains("%")) {
                return String.valueOf(new BigDecimal(studySchedule).multiply(BigDecimal.valueOf(100)).intValue()) + "%";
            }
            return studySchedule;
        } else {
            return null;
        }
    }

    public void setStudySchedule(String studySchedule) {
        this.studySchedule = studySchedule;
    }
}
