/*
 * Holds share content as a bean of eighteen strings, one string array and a nested BrandInfo, each
 * with a plain getter and setter and no other logic. Accessor names copy the field spelling,
 * underscores included, as in getRelation_id and getXcx_img. Nothing here checks or converts
 * values, so dates, city lists and ids all stay strings.
 */
package com.elvolio.agent.pojo;

/**
 * What a share shows. Pages hand it over as JSON that fastjson reads through the setters.
 */
public class Share {
	private String header;
	private String title;
	private String content;
	/**
	 * img is a single image and imgs an array of them; the two are independent and can both be
	 * set.
	 */
	private String img;
	private String url;
	private String id;
	private String type;
	/**
	 * begintime stays the source text; no date parsing happens here, so any format check is up to
	 * the reader.
	 */
	private String begintime;
	/**
	 * citys is one string; any splitting into parts is left to readers.
	 */
	private String citys;
	/**
	 * relation_id, share_contentid and id are separate values, all kept as strings and never
	 * compared here.
	 */
	private String relation_id;
	private String share_content;
	private String share_contentid;
	private String share_mark;
	private String wechat;
	private String weibo;
	/**
	 * Stored and returned by reference: setImgs keeps the caller's array and getImgs hands out
	 * that same array, so edits on either side show through.
	 */
	private String[] imgs;
	private String miniProgramPath;
	private String miniProgramScene;
	private String xcx_img;
	/**
	 * Stays null unless the source sets it, so readers of getBrandInfo must check for null.
	 */
	private BrandInfo brandInfo;

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getCitys() {
		return citys;
	}

	public void setCitys(String citys) {
		this.citys = citys;
	}

	public String getRelation_id() {
		return relation_id;
	}

	public void setRelation_id(String relation_id) {
		this.relation_id = relation_id;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public String getShare_contentid() {
		return share_contentid;
	}

	public void setShare_contentid(String share_contentid) {
		this.share_contentid = share_contentid;
	}

	public String getShare_mark() {
		return share_mark;
	}

	public void setShare_mark(String share_mark) {
		this.share_mark = share_mark;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String[] getImgs() {
		return imgs;
	}

	public void setImgs(String[] imgs) {
		this.imgs = imgs;
	}

	public String getMiniProgramPath() {
		return miniProgramPath;
	}

	public void setMiniProgramPath(String miniProgramPath) {
		this.miniProgramPath = miniProgramPath;
	}

	public String getMiniProgramScene() {
		return miniProgramScene;
	}

	public void setMiniProgramScene(String miniProgramScene) {
		this.miniProgramScene = miniProgramScene;
	}

	public String getXcx_img() {
		return xcx_img;
	}

	public void setXcx_img(String xcx_img) {
		this.xcx_img = xcx_img;
	}

	public BrandInfo getBrandInfo() {
		return brandInfo;
	}

	public void setBrandInfo(BrandInfo brandInfo) {
		this.brandInfo = brandInfo;
	}

	/**
	 * The brand shown on a mini program QR code card.
	 */
	public static class BrandInfo {
		/**
		 * All ten BrandInfo values, prices and investment included, are strings, so any number
		 * formatting is whatever the source supplied.
		 */
		private String banner;
		private String logo;
		private String channel;
		private String name;
		private String category_name;
		private String products;
		private String first_stock_price;
		private String bazaar_assure_price;
		private String investment;
		private String temp_activity_description;

		public String getBanner() {
			return banner;
		}

		public void setBanner(String banner) {
			this.banner = banner;
		}

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getChannel() {
			return channel;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCategory_name() {
			return category_name;
		}

		public void setCategory_name(String category_name) {
			this.category_name = category_name;
		}

		public String getProducts() {
			return products;
		}

		public void setProducts(String products) {
			this.products = products;
		}

		public String getFirst_stock_price() {
			return first_stock_price;
		}

		public void setFirst_stock_price(String first_stock_price) {
			this.first_stock_price = first_stock_price;
		}

		public String getBazaar_assure_price() {
			return bazaar_assure_price;
		}

		public void setBazaar_assure_price(String bazaar_assure_price) {
			this.bazaar_assure_price = bazaar_assure_price;
		}

		public String getInvestment() {
			return investment;
		}

		public void setInvestment(String investment) {
			this.investment = investment;
		}

		public String getTemp_activity_description() {
			return temp_activity_description;
		}

		public void setTemp_activity_description(String temp_activity_description) {
			this.temp_activity_description = temp_activity_description;
		}
	}
}
