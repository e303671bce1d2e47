// Stand-in for the shop's PHP web API: the shop's data in memory, seeded from seed.json, and the logic of
// every act, grouped by endpoint.
package com.work.geg.server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import com.google.gson.Gson;

/**
 * Stand-in for the shop's PHP web API (goods.php, flow.php, user.php, other.php, comment.php): the in-memory state, seeded
 * from seed.json, and the acts that read and change it. Fields are public so tests can read the state.
 */
public class Store {

	private static final String CNY = "￥";
	private static final int MAX_UPLOAD = 5 * 1024 * 1024;
	private static final List<String> NUMERIC = Arrays.asList("result", "error", "count", "max", "total_points",
			"sign_day", "has_discount");

	public static class User {
		public int user_id;
		public String user_name, password, mobile_phone, email, user_picture;
		public int pay_points, sign_day;
		public String last_sign_date = "", default_address = "", login_type = "", user_key = "";
	}

	public static class Category {
		public int cat_id, parent_id;
		public String cat_name;
	}

	public static class Product {
		public int product_id;
		public String product_value;
		public double product_price;
		public int product_number;
	}

	public static class Goods {
		public int goods_id, cat_id;
		public String goods_name, goods_desc, goods_thumb, brand_name, brand_logo, site_logo, currency, delivery_id,
				discount_img = "";
		public List<String> gallery = new ArrayList<String>(), desc_imgs = new ArrayList<String>();
		public double shop_price, market_price, cost_price, international_shipping, excise, customs, goods_weight;
		public int goods_number, sale_num, limit_num;
		public boolean is_on_sale = true;
		/** Unix seconds; 0 = not a flash-sale goods. */
		public long promote_end_date;
		public List<Product> products = new ArrayList<Product>();
	}

	public static class Ad {
		public String ad_code, ad_type, ad_link;
	}

	public static class Topic {
		public int topic_id;
		public String title, description, topic_img, title_pic, detail_pic;
		public long end_time;
		public List<Integer> goods = new ArrayList<Integer>();
	}

	public static class Region {
		public int region_id, parent_id, region_type;
		public String region_name;
	}

	public static class Address {
		public int address_id, user_id;
		public String country, province, city, district, address, consignee, mobile, email, identification,
				identification_name, identification_front_picture, identification_back_picture;
	}

	public static class Coupon {
		public int coupon_id, user_id;
		public String coupon_name;
		public double amount;
		public long valid_until;
		public boolean used;
	}

	public static class CartRow {
		public int rec_id, user_id, goods_id, product_id, goods_num;
	}

	public static class OrderGoods {
		public int rec_id, goods_id, product_id, goods_number;
		public String goods_name, goods_thumb, brand_logo, attr_value;
		public double product_price, ref_price, shipping_fee, excise, customs;
	}

	public static class Event {
		public long add_time;
		public String remark, status_name;
	}

	public static class Order {
		public int order_id, user_id, address_id;
		public String order_sn, pay_status = "0", shipping_status = "0", postscript = "", inv_type = "";
		public long add_time;
		public Address address;
		public double coupon_amount, total_goods_price, total_reference_price, total_shipping_fee, total_excise,
				total_customs, total_hand_price;
		public List<OrderGoods> goods = new ArrayList<OrderGoods>();
		public List<Event> events = new ArrayList<Event>();
	}

	public static class Favourite {
		public int rec_id, user_id, goods_id;
	}

	public static class Wish {
		public int wish_id, user_id;
		public String wish_name, wish_url, wish_pro, wish_picture;
		public long add_time;
	}

	public static class Comment {
		public int comment_id, goods_id, user_id;
		public String content;
		public long add_time;
	}

	public static class History {
		public int user_id;
		public String keywords;
	}

	public static class Feedback {
		public int user_id;
		public String msg_content;
		public long add_time;
	}

	public static class Notice {
		public String title;
		public long add_time;
	}

	public static class Rate {
		public String code, value;
	}

	public List<User> users = new ArrayList<User>();
	public List<Category> categories = new ArrayList<Category>();
	public List<Goods> goods = new ArrayList<Goods>();
	public List<Ad> ads = new ArrayList<Ad>();
	public List<Topic> topics = new ArrayList<Topic>();
	public List<Region> regions = new ArrayList<Region>();
	public List<Address> addresses = new ArrayList<Address>();
	public List<Coupon> coupons = new ArrayList<Coupon>();
	public List<CartRow> cart = new ArrayList<CartRow>();
	public List<Order> orders = new ArrayList<Order>();
	public List<Favourite> favourites = new ArrayList<Favourite>();
	public List<Wish> wishes = new ArrayList<Wish>();
	public List<Comment> comments = new ArrayList<Comment>();
	public List<History> history = new ArrayList<History>();
	public List<Feedback> feedback = new ArrayList<Feedback>();
	public List<Notice> notices = new ArrayList<Notice>();
	public String terms = "";
	public List<Rate> rates = new ArrayList<Rate>();
	/** mobile → the last code made by getverifycode. */
	public Map<String, String> verifyCodes = new HashMap<String, String>();
	/** upload name → bytes, served at baseUrl + "uploads/" + name. */
	public Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	public transient String baseUrl;
	public transient long startTime;
	private transient int nextId = 1000;
	private transient Random random = new Random();

	private Store() {
	}

	/** Loads seed.json from the classpath; relative times become Unix seconds counted from now. */
	static Store load(String baseUrl) {
		Store s;
		try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
			s = new Gson().fromJson(r, Store.class);
		} catch (Exception e) {
			throw new IllegalStateException("seed.json", e);
		}
		s.baseUrl = baseUrl;
		s.startTime = System.currentTimeMillis() / 1000;
		s.random = new Random();
		s.nextId = 1000;
		for (Goods g : s.goods) {
			if (g.promote_end_date != 0) {
				g.promote_end_date += s.startTime;
			}
		}
		for (Topic t : s.topics) {
			t.end_time += s.startTime;
		}
		for (User u : s.users) {
			u.user_picture = s.img(u.user_picture);
		}
		for (Address a : s.addresses) {
			a.identification_front_picture = s.img(a.identification_front_picture);
			a.identification_back_picture = s.img(a.identification_back_picture);
		}
		for (Coupon c : s.coupons) {
			c.valid_until += s.startTime;
		}
		for (Comment c : s.comments) {
			c.add_time += s.startTime;
		}
		for (Notice n : s.notices) {
			n.add_time += s.startTime;
		}
		for (Order o : s.orders) {
			o.add_time += s.startTime;
			o.order_sn = s.orderSn(o);
			o.address = s.copy(s.address(o.user_id, o.address_id));
			for (OrderGoods og : o.goods) {
				s.fill(og, s.goods(og.goods_id), og.product_id, og.goods_number);
			}
			s.total(o, 0);
			for (Event e : o.events) {
				e.add_time += s.startTime;
			}
		}
		return s;
	}

	/** Answers one request: endpoint is "goods", "flow", "user", "other" or "comment". */
	synchronized Map<String, Object> act(String endpoint, Map<String, String> p, Map<String, byte[]> files) {
		String act = s(p, "act");
		Map<String, Object> reply = null;
		if ("goods".equals(endpoint)) {
			reply = goodsAct(act, p);
		} else if ("flow".equals(endpoint)) {
			reply = flowAct(act, p);
		} else if ("user".equals(endpoint)) {
			reply = userAct(act, p, files);
		} else if ("other".equals(endpoint)) {
			reply = otherAct(act, p);
		} else if ("comment".equals(endpoint)) {
			reply = commentAct(act, p);
		}
		return reply == null ? obj("result", 0) : reply;
	}

	// ---------------------------------------------------------------- goods.php

	private Map<String, Object> goodsAct(String act, Map<String, String> p) {
		switch (act) {
		case "index_ads": {
			List<Object> info = new ArrayList<Object>();
			for (Ad a : ads) {
				info.add(obj("ad_code", img(a.ad_code), "ad_type", a.ad_type, "ad_link", a.ad_link));
			}
			return obj("result", 1, "info", info);
		}
		case "index_topic": {
			List<Object> info = new ArrayList<Object>();
			for (Topic t : topics) {
				info.add(obj("topic_id", t.topic_id, "title", t.title, "description", t.description, "topic_img",
						img(t.topic_img)));
			}
			return obj("result", 1, "info", info);
		}
		case "index_purchase": {
			long now = now();
			List<Object> info = new ArrayList<Object>();
			for (Goods g : goods) {
				if (g.is_on_sale && g.promote_end_date > now) {
					info.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "discount_img", img(g.discount_img),
							"format_shop_price", CNY, "shop_price", money(g.shop_price), "format_market_price", CNY,
							"market_price", money(g.market_price), "limit_num", g.limit_num, "discount_rate", zhe(g),
							"promote_end_date", g.promote_end_date));
				}
			}
			return obj("result", 1, "count", info.size(), "parities", parities("USD"), "info", info);
		}
		case "index_goods":
			return obj("result", 1, "info", rowsG(page(onSale(), p)));
		case "goods_list": {
			int cat = toInt(s(p, "cat_id"), -1);
			List<Goods> list = new ArrayList<Goods>();
			for (Goods g : onSale()) {
				if (inCategory(g.cat_id, cat)) {
					list.add(g);
				}
			}
			return obj("result", 1, "info", rowsG(page(list, p)));
		}
		case "category_list": {
			int cat = toInt(s(p, "cat_id"), -1);
			List<Object> info = new ArrayList<Object>();
			for (Category c : categories) {
				if (c.parent_id == cat) {
					info.add(obj("cat_id", c.cat_id, "cat_name", c.cat_name));
				}
			}
			return obj("result", 1, "info", info);
		}
		case "topic_list": {
			List<Object> info = new ArrayList<Object>();
			for (Topic t : topics) {
				info.add(obj("topic_id", t.topic_id, "title", t.title, "title_pic", img(t.title_pic)));
			}
			return obj("result", 1, "info", info);
		}
		case "topic_detail": {
			Topic t = null;
			for (Topic x : topics) {
				if (String.valueOf(x.topic_id).equals(s(p, "topic_id"))) {
					t = x;
				}
			}
			if (t == null) {
				return obj("result", 0, "title", "", "detail_pic", "", "end_time", "", "info", new ArrayList<Object>());
			}
			List<Goods> list = new ArrayList<Goods>();
			for (Integer id : t.goods) {
				Goods g = goods(id);
				if (g != null && g.is_on_sale) {
					list.add(g);
				}
			}
			List<Object> info = new ArrayList<Object>();
			for (Goods g : page(list, p)) {
				info.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_thumb", img(g.goods_thumb),
						"format_shop_price", CNY, "shop_price", money(g.shop_price), "format_market_price", CNY,
						"market_price", money(g.market_price), "discount_rate", zhe(g), "brand_logo", img(g.brand_logo)));
			}
			return obj("result", 1, "title", t.title, "detail_pic", img(t.detail_pic), "end_time", t.end_time, "info",
					info);
		}
		case "goods_detail": {
			Goods g = goods(toInt(s(p, "goods_id"), -1));
			if (g == null) {
				return obj("result", 0, "info", obj("goods_gallery", new ArrayList<Object>(), "product_info",
						new ArrayList<Object>()));
			}
			User u = user(p);
			Map<String, Object> info = obj("goods_id", g.goods_id, "goods_sn", String.format(Locale.US, "GEG%06d",
					g.goods_id), "goods_name", g.goods_name, "goods_desc", g.goods_desc, "format_shop_price", CNY,
					"shop_price", money(g.shop_price), "format_market_price", CNY, "market_price", money(g.market_price),
					"format_cost_price", CNY, "cost_price", money(g.cost_price), "format_hand_price", CNY, "hand_price",
					money(g.shop_price + g.international_shipping + g.excise + g.customs),
					"format_international_shipping", CNY, "international_shipping", money(g.international_shipping),
					"goods_weight", money(g.goods_weight), "goods_number", g.goods_number, "is_collect",
					u != null && favourite(u.user_id, g.goods_id) != null ? "1" : "0");
			for (int i = 1; i <= 10; i++) {
				info.put("img_" + i, i <= g.desc_imgs.size() ? img(g.desc_imgs.get(i - 1)) : "");
			}
			List<Object> gallery = new ArrayList<Object>();
			for (String name : g.gallery) {
				gallery.add(obj("img_url", img(name)));
			}
			List<Object> products = new ArrayList<Object>();
			for (Product pr : g.products) {
				products.add(obj("product_id", pr.product_id, "product_value", pr.product_value, "format_product_price",
						CNY, "product_price", money(pr.product_price)));
			}
			info.put("goods_gallery", gallery);
			info.put("product_info", products);
			return obj("result", 1, "info", info);
		}
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- flow.php

	private Map<String, Object> flowAct(String act, Map<String, String> p) {
		User u = user(p);
		switch (act) {
		case "cart_add": {
			if (u == null) {
				return obj("result", -1);
			}
			Goods g = goods(toInt(s(p, "goods_id"), -1));
			if (g == null || !g.is_on_sale) {
				return obj("result", -2);
			}
			int productId = toInt(s(p, "product_id"), 0);
			Product pr = product(g, productId);
			if (g.products.isEmpty() ? productId != 0 : pr == null) {
				return obj("result", -2);
			}
			int num = toInt(s(p, "goods_num"), 0);
			if (num < 1) {
				return obj("result", 0);
			}
			CartRow row = null;
			for (CartRow c : cart) {
				if (c.user_id == u.user_id && c.goods_id == g.goods_id && c.product_id == productId) {
					row = c;
				}
			}
			if ((row == null ? 0 : row.goods_num) + num > stock(g, pr)) {
				return obj("result", -3);
			}
			if (row == null) {
				row = new CartRow();
				row.rec_id = nextId++;
				row.user_id = u.user_id;
				row.goods_id = g.goods_id;
				row.product_id = productId;
				cart.add(row);
			}
			row.goods_num += num;
			return obj("result", 1);
		}
		case "cart_list": {
			if (u == null) {
				return obj("result", -1, "info", new ArrayList<Object>());
			}
			List<CartRow> rows = cartOf(u);
			List<Object> info = new ArrayList<Object>();
			for (CartRow c : page(rows, p)) {
				Goods g = goods(c.goods_id);
				Product pr = product(g, c.product_id);
				double price = price(g, pr);
				info.add(obj("rec_id", c.rec_id, "parities", parities(g.currency), "goods_id", g.goods_id, "goods_name",
						g.goods_name, "goods_thumb", img(g.goods_thumb), "goods_number", stock(g, pr), "goods_num",
						c.goods_num, "old_goods_num", c.goods_num, "delivery_id", g.delivery_id, "goods_weight",
						money(g.goods_weight), "shipping_fee", money(g.international_shipping), "format_shipping_fee", CNY,
						"hand_price", money(price + g.international_shipping + g.excise + g.customs), "format_hand_price",
						CNY, "product_id", pr == null ? "" : String.valueOf(pr.product_id), "attr_value",
						pr == null ? "" : pr.product_value, "product_price", money(price), "format_product_price", CNY,
						"ref_price", money(g.market_price), "format_ref_price", CNY, "product_number", stock(g, pr),
						"site_logo", img(g.site_logo), "excise", money(g.excise), "format_excise", CNY, "customs",
						money(g.customs), "format_customs", CNY));
			}
			return obj("result", 1, "count", rows.size(), "max", toInt(s(p, "size"), 100), "info", info);
		}
		case "cart_delete": {
			if (u == null) {
				return obj("result", -1);
			}
			CartRow c = cartRow(u, s(p, "rec_id"));
			if (c == null) {
				return obj("result", -2);
			}
			cart.remove(c);
			return obj("result", 1);
		}
		case "cart_edit": {
			if (u == null) {
				return obj("result", -1);
			}
			CartRow c = cartRow(u, s(p, "rec_id"));
			if (c == null) {
				return obj("result", -2);
			}
			int num = toInt(s(p, "goods_num"), -1);
			if (num < 0) {
				return obj("result", 0);
			}
			Goods g = goods(c.goods_id);
			if (num > stock(g, product(g, c.product_id))) {
				return obj("result", -3);
			}
			c.goods_num = num;
			return obj("result", 1);
		}
		case "cart_checkout": {
			List<CartRow> rows = new ArrayList<CartRow>();
			if (u != null) {
				for (String id : s(p, "rec_id").split(",")) {
					CartRow c = cartRow(u, id);
					if (c != null && !rows.contains(c)) {
						rows.add(c);
					}
				}
			}
			Order o = new Order();
			for (CartRow c : rows) {
				OrderGoods og = new OrderGoods();
				fill(og, goods(c.goods_id), c.product_id, c.goods_num);
				o.goods.add(og);
			}
			total(o, 0);
			double intl = 0, dom = 0;
			for (OrderGoods og : o.goods) {
				if ("1".equals(goods(og.goods_id).delivery_id)) {
					intl += og.shipping_fee * og.goods_number;
				} else {
					dom += og.shipping_fee * og.goods_number;
				}
			}
			return obj("result", u == null ? -1 : 1, "info", obj("format_total_change_shipping", CNY,
					"total_change_shipping", round(dom), "format_total_international_shipping", CNY,
					"total_international_shipping", round(intl), "format_total_domestic_shipping", CNY,
					"total_domestic_shipping", round(dom), "format_total_goods_price", CNY, "total_goods_price",
					o.total_goods_price, "format_total_reference_price", CNY, "total_reference_price",
					o.total_reference_price, "format_total_excise", CNY, "total_excise", o.total_excise,
					"format_total_shipping_fee", CNY, "total_shipping_fee", o.total_shipping_fee, "format_total_customs",
					CNY, "total_customs", o.total_customs, "format_total_hand_price", CNY, "total_hand_price",
					o.total_hand_price, "has_discount", 0, "discount_info", "", "total_final_price", o.total_hand_price,
					"format_total_final_price", CNY));
		}
		case "cart_done": {
			if (u == null) {
				return obj("result", -1);
			}
			List<CartRow> rows = new ArrayList<CartRow>();
			for (String id : s(p, "rec_id").split(",")) {
				CartRow c = cartRow(u, id);
				if (c == null) {
					return obj("result", 0);
				}
				if (!rows.contains(c) && c.goods_num > 0) {
					rows.add(c);
				}
			}
			List<CartRow> selling = new ArrayList<CartRow>();
			for (CartRow c : rows) {
				if (goods(c.goods_id).is_on_sale) {
					selling.add(c);
				}
			}
			if (rows.isEmpty()) {
				return obj("result", 0);
			}
			if (selling.isEmpty()) {
				return obj("result", -2);
			}
			for (CartRow c : selling) {
				Goods g = goods(c.goods_id);
				if (c.goods_num > stock(g, product(g, c.product_id))) {
					return obj("result", -3);
				}
			}
			Address a = address(u.user_id, toInt(s(p, "address_id"), -1));
			if (a == null) {
				return obj("result", -4);
			}
			Order o = new Order();
			o.order_id = nextId++;
			o.user_id = u.user_id;
			o.address_id = a.address_id;
			o.address = copy(a);
			o.add_time = now();
			o.order_sn = orderSn(o);
			o.postscript = s(p, "postscript");
			o.inv_type = s(p, "inv_type");
			for (CartRow c : selling) {
				Goods g = goods(c.goods_id);
				Product pr = product(g, c.product_id);
				OrderGoods og = new OrderGoods();
				og.rec_id = nextId++;
				fill(og, g, c.product_id, c.goods_num);
				o.goods.add(og);
				g.goods_number -= c.goods_num;
				g.sale_num += c.goods_num;
				if (pr != null) {
					pr.product_number -= c.goods_num;
				}
				cart.remove(c);
			}
			total(o, toDouble(s(p, "coupon_amount"), 0));
			orders.add(o);
			return obj("result", 1, "pay_status", o.pay_status, "order_sn", o.order_sn, "order_id", o.order_id);
		}
		case "order_list": {
			if (u == null) {
				return obj("result", -1, "info", new ArrayList<Object>());
			}
			List<Order> list = new ArrayList<Order>();
			for (Order o : orders) {
				if (o.user_id == u.user_id) {
					list.add(o);
				}
			}
			Collections.sort(list, new Comparator<Order>() {
				@Override
				public int compare(Order a, Order b) {
					return Long.compare(b.add_time, a.add_time);
				}
			});
			List<Object> info = new ArrayList<Object>();
			for (Order o : page(list, p)) {
				OrderGoods og = o.goods.get(0);
				info.add(obj("order_id", o.order_id, "order_sn", o.order_sn, "rec_id", og.rec_id, "goods_id",
						og.goods_id, "goods_name", og.goods_name, "goods_thumb", img(og.goods_thumb), "brand_logo",
						img(og.brand_logo), "add_time", o.add_time, "pay_status", o.pay_status, "shipping_status",
						o.shipping_status, "format_total_hand_price", CNY, "total_hand_price", money(o.total_hand_price)));
			}
			return obj("result", 1, "info", info);
		}
		case "order_ok": {
			if (u == null) {
				return obj("result", -1);
			}
			Order o = order(u, s(p, "order_id"));
			if (o == null) {
				return obj("result", 0);
			}
			o.shipping_status = "2";
			return obj("result", 1);
		}
		case "order_cancel": {
			String id = s(p, "order_id");
			Order found = null;
			for (Order o : orders) {
				if (o.order_sn.equals(id)) {
					found = o;
				}
			}
			if (found == null) {
				for (Order o : orders) {
					if (String.valueOf(o.order_id).equals(id)) {
						found = o;
					}
				}
			}
			if (found == null) {
				return obj("result", 0);
			}
			orders.remove(found);
			return obj("result", 1);
		}
		case "order_delivery": {
			Order o = u == null ? null : order(u, s(p, "order_id"));
			if (o == null) {
				return obj("result", u == null ? -1 : 0, "order_sn", "", "format_total_hand_price", CNY,
						"total_hand_price", money(0), "info", new ArrayList<Object>());
			}
			List<Event> events = new ArrayList<Event>(o.events);
			Collections.reverse(events);
			List<Object> info = new ArrayList<Object>();
			for (Event e : page(events, p)) {
				info.add(obj("add_time", e.add_time, "remark", e.remark, "status_name", e.status_name));
			}
			return obj("result", 1, "order_sn", o.order_sn, "format_total_hand_price", CNY, "total_hand_price",
					money(o.total_hand_price), "info", info);
		}
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- user.php

	private Map<String, Object> userAct(String act, Map<String, String> p, Map<String, byte[]> files) {
		User u = user(p);
		switch (act) {
		case "user_login": {
			String name = s(p, "user_name");
			for (User x : users) {
				if ((name.equals(x.user_name) || name.equals(x.mobile_phone)) && s(p, "password").equals(x.password)) {
					return obj("result", 1, "info", obj("user_id", x.user_id, "user_name", x.user_name, "user_picture",
							x.user_picture, "mobile_phone", x.mobile_phone, "pay_points", x.pay_points, "coupon_num",
							usableCoupons(x).size()));
				}
			}
			return obj("result", 0);
		}
		case "getverifycode": {
			String mobile = s(p, "mobile");
			if (!mobile.matches("1\\d{10}")) {
				return obj("error", -1);
			}
			if (userByMobile(mobile) != null) {
				return obj("error", -2);
			}
			String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
			verifyCodes.put(mobile, code);
			System.out.println("[sms] " + mobile + " 验证码 " + code);
			return obj("error", 1);
		}
		case "user_mobile_register": {
			String mobile = s(p, "mobile");
			String name = s(p, "user_name");
			if (!mobile.matches("1\\d{10}")) {
				return obj("result", -4);
			}
			if (!validName(name)) {
				return obj("result", 0);
			}
			if (userByName(name) != null) {
				return obj("result", -1);
			}
			if (userByMobile(mobile) != null) {
				return obj("result", -2);
			}
			if (s(p, "code").isEmpty() || !s(p, "code").equals(verifyCodes.get(mobile))) {
				return obj("result", -3);
			}
			verifyCodes.remove(mobile);
			User n = newUser(name, s(p, "password"));
			n.mobile_phone = mobile;
			return obj("result", 1);
		}
		case "user_thirdlogin": {
			for (User x : users) {
				if (x.login_type.equals(s(p, "login_type")) && !s(p, "user_key").isEmpty()
						&& x.user_key.equals(s(p, "user_key"))) {
					return obj("result", 1);
				}
			}
			String name = s(p, "user_name");
			if (!validName(name) || s(p, "login_type").isEmpty() || s(p, "user_key").isEmpty()) {
				return obj("result", 0);
			}
			if (userByName(name) != null) {
				return obj("result", -1);
			}
			for (User x : users) {
				if (!s(p, "user_email").isEmpty() && s(p, "user_email").equals(x.email)) {
					return obj("result", -2);
				}
			}
			User n = newUser(name, s(p, "user_pass"));
			n.email = s(p, "user_email");
			n.login_type = s(p, "login_type");
			n.user_key = s(p, "user_key");
			n.user_picture = s(p, "user_picture");
			return obj("result", 1);
		}
		case "user_pwd": {
			if (u == null) {
				return obj("result", -1);
			}
			if (!u.password.equals(s(p, "old_password")) || s(p, "new_password").isEmpty()) {
				return obj("result", 0);
			}
			u.password = s(p, "new_password");
			return obj("result", 1);
		}
		case "sign": {
			if (u == null) {
				return obj("result", 0, "total_points", 0, "sign_day", 0);
			}
			String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
			if (today.equals(u.last_sign_date)) {
				return obj("result", -1, "total_points", u.pay_points, "sign_day", u.sign_day);
			}
			u.last_sign_date = today;
			u.pay_points += Math.max(0, toInt(s(p, "points"), 0));
			u.sign_day++;
			return obj("result", 1, "total_points", u.pay_points, "sign_day", u.sign_day);
		}
		case "user_upload": {
			if (u == null) {
				return obj("result", -1);
			}
			Object saved = save(files.get("user_picture"));
			if (saved instanceof Integer) {
				return obj("result", saved);
			}
			u.user_picture = (String) saved;
			return obj("result", 1, "user_picture", saved);
		}
		case "wish_picture_upload":
			return upload(files.get("wish_picture"), "wish_picture_url");
		case "front_card_upload":
			return upload(files.get("front_card_picture"), "front_picture_url");
		case "back_card_upload":
			return upload(files.get("back_card_picture"), "back_picture_url");
		case "personal_msg": {
			if (u == null) {
				return obj("result", -1);
			}
			if (s(p, "msg_content").trim().isEmpty()) {
				return obj("result", 0);
			}
			Feedback f = new Feedback();
			f.user_id = u.user_id;
			f.msg_content = s(p, "msg_content");
			f.add_time = now();
			feedback.add(f);
			return obj("result", 1);
		}
		case "collect_add": {
			if (u == null) {
				return obj("result", -1);
			}
			Goods g = goods(toInt(s(p, "goods_id"), -1));
			if (g == null) {
				return obj("result", 0);
			}
			Favourite f = favourite(u.user_id, g.goods_id);
			if (f != null) {
				favourites.remove(f);
				return obj("result", 2);
			}
			f = new Favourite();
			f.rec_id = nextId++;
			f.user_id = u.user_id;
			f.goods_id = g.goods_id;
			favourites.add(f);
			return obj("result", 1);
		}
		case "collect_list": {
			if (u == null) {
				return obj("result", -1, "info", new ArrayList<Object>());
			}
			List<Favourite> list = new ArrayList<Favourite>();
			for (Favourite f : favourites) {
				if (f.user_id == u.user_id) {
					list.add(0, f);
				}
			}
			List<Object> info = new ArrayList<Object>();
			for (Favourite f : page(list, p)) {
				Goods g = goods(f.goods_id);
				info.add(obj("rec_id", f.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name, "goods_thumb",
						img(g.goods_thumb), "site_logo", img(g.site_logo), "format_shop_price", CNY, "shop_price",
						money(g.shop_price), "format_market_price", CNY, "market_price", money(g.market_price),
						"discount_rate", zhe(g), "delivery_id", g.delivery_id));
			}
			return obj("result", 1, "info", info);
		}
		case "collect_delete": {
			if (u == null) {
				return obj("result", -1);
			}
			for (Favourite f : favourites) {
				if (f.user_id == u.user_id && String.valueOf(f.rec_id).equals(s(p, "rec_id"))) {
					favourites.remove(f);
					return obj("result", 1);
				}
			}
			return obj("result", 0);
		}
		case "coupon_list": {
			if (u == null) {
				return obj("result", -1, "coupon_list", new ArrayList<Object>());
			}
			List<Object> list = new ArrayList<Object>();
			for (Coupon c : usableCoupons(u)) {
				list.add(obj("coupon_id", c.coupon_id, "coupon_name", c.coupon_name, "amount", money(c.amount),
						"validity", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(c.valid_until * 1000))));
			}
			return obj("result", 1, "coupon_list", list);
		}
		case "coupon_use": {
			if (u == null) {
				return obj("result", -1);
			}
			for (Coupon c : usableCoupons(u)) {
				if (String.valueOf(c.coupon_id).equals(s(p, "rec_id"))) {
					c.used = true;
					return obj("result", 1);
				}
			}
			return obj("result", 0);
		}
		case "wish_add": {
			if (u == null) {
				return obj("result", -1);
			}
			if (s(p, "wish_name").trim().isEmpty()) {
				return obj("result", 0);
			}
			Wish w = new Wish();
			w.wish_id = nextId++;
			w.user_id = u.user_id;
			w.wish_name = s(p, "wish_name");
			w.wish_url = s(p, "wish_url");
			w.wish_pro = s(p, "wish_pro");
			w.wish_picture = s(p, "wish_picture");
			w.add_time = now();
			wishes.add(w);
			return obj("result", 1);
		}
		case "wish_list": {
			if (u == null) {
				return obj("result", -1, "info", new ArrayList<Object>());
			}
			List<Wish> list = new ArrayList<Wish>();
			for (Wish w : wishes) {
				if (w.user_id == u.user_id) {
					list.add(0, w);
				}
			}
			List<Object> info = new ArrayList<Object>();
			for (Wish w : page(list, p)) {
				info.add(obj("wish_id", w.wish_id, "wish_name", w.wish_name, "wish_url", w.wish_url, "wish_pro",
						w.wish_pro, "wish_picture", w.wish_picture, "user_name", u.user_name, "add_time", w.add_time));
			}
			return obj("result", 1, "info", info);
		}
		case "address_get": {
			List<Object> list = new ArrayList<Object>();
			for (Region r : regions) {
				if (String.valueOf(r.region_type).equals(s(p, "type"))
						&& String.valueOf(r.parent_id).equals(s(p, "parent_id"))) {
					list.add(obj("region_id", r.region_id, "region_name", r.region_name));
				}
			}
			return obj("result", 1, "region_name", list);
		}
		case "region_name": {
			Region r = region(s(p, "region_id"));
			return r == null ? obj("result", 0, "region_name", "") : obj("result", 1, "region_name", r.region_name);
		}
		case "address_edit": {
			if (u == null) {
				return addressReply(-1, null);
			}
			Address a;
			if (s(p, "address_id").isEmpty()) {
				a = new Address();
				a.user_id = u.user_id;
			} else {
				a = address(u.user_id, toInt(s(p, "address_id"), -1));
				if (a == null) {
					return addressReply(0, null);
				}
			}
			if (s(p, "consignee").trim().isEmpty() || s(p, "address").trim().isEmpty() || s(p, "mobile").isEmpty()
					|| region(s(p, "province")) == null || region(s(p, "city")) == null
					|| region(s(p, "district")) == null) {
				return addressReply(0, null);
			}
			String country = s(p, "country");
			for (Region r : regions) {
				if (r.region_type == 0 && r.region_name.equals(country)) {
					country = String.valueOf(r.region_id);
				}
			}
			a.country = country;
			a.province = s(p, "province");
			a.city = s(p, "city");
			a.district = s(p, "district");
			a.address = s(p, "address");
			a.consignee = s(p, "consignee");
			a.mobile = s(p, "mobile");
			a.email = s(p, "email");
			a.identification = s(p, "identification");
			a.identification_name = s(p, "identification_name");
			a.identification_front_picture = s(p, "identification_front_picture");
			a.identification_back_picture = s(p, "identification_back_picture");
			if (a.address_id == 0) {
				a.address_id = nextId++;
				addresses.add(a);
				if (address(u.user_id, toInt(u.default_address, -1)) == null) {
					u.default_address = String.valueOf(a.address_id);
				}
			}
			return addressReply(1, a);
		}
		case "address_default": {
			if (u == null) {
				return addressReply(-1, null);
			}
			Address a = address(u.user_id, toInt(u.default_address, -1));
			return addressReply(a == null ? 0 : 1, a);
		}
		case "address_list": {
			if (u == null) {
				return obj("result", -1, "default_address", "", "info", new ArrayList<Object>());
			}
			List<Address> list = new ArrayList<Address>();
			for (Address a : addresses) {
				if (a.user_id == u.user_id) {
					list.add(a);
				}
			}
			List<Object> info = new ArrayList<Object>();
			for (Address a : page(list, p)) {
				Map<String, Object> row = addressReply(1, a);
				row.remove("result");
				info.add(row);
			}
			return obj("result", 1, "default_address", u.default_address, "info", info);
		}
		case "address_set": {
			if (u == null) {
				return obj("result", -1);
			}
			Address a = address(u.user_id, toInt(s(p, "address_id"), -1));
			if (a == null) {
				return obj("result", 0);
			}
			u.default_address = String.valueOf(a.address_id);
			return obj("result", 1);
		}
		case "address_delete": {
			if (u == null) {
				return obj("result", -1);
			}
			Address a = address(u.user_id, toInt(s(p, "address_id"), -1));
			if (a == null) {
				return obj("result", 0);
			}
			addresses.remove(a);
			if (u.default_address.equals(String.valueOf(a.address_id))) {
				u.default_address = "";
			}
			return obj("result", 1);
		}
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- other.php

	private Map<String, Object> otherAct(String act, Map<String, String> p) {
		User u = user(p);
		switch (act) {
		case "search_userhistory": {
			if (u == null) {
				return obj("result", -1, "info", new ArrayList<Object>());
			}
			List<Object> info = new ArrayList<Object>();
			for (History h : history) {
				if (h.user_id == u.user_id) {
					info.add(0, obj("keywords", h.keywords));
				}
			}
			return obj("result", 1, "info", info);
		}
		case "search_clear": {
			if (u == null) {
				return obj("result", -1);
			}
			for (Iterator<History> it = history.iterator(); it.hasNext();) {
				if (it.next().user_id == u.user_id) {
					it.remove();
				}
			}
			return obj("result", 1);
		}
		case "search_goods": {
			String kw = s(p, "keywords").trim();
			if (u != null && !kw.isEmpty()) {
				for (Iterator<History> it = history.iterator(); it.hasNext();) {
					History h = it.next();
					if (h.user_id == u.user_id && h.keywords.equals(kw)) {
						it.remove();
					}
				}
				History h = new History();
				h.user_id = u.user_id;
				h.keywords = kw;
				history.add(h);
			}
			List<Goods> list = new ArrayList<Goods>();
			for (Goods g : onSale()) {
				Category c = category(g.cat_id);
				if (g.goods_name.contains(kw) || g.brand_name.contains(kw) || (c != null && c.cat_name.contains(kw))) {
					list.add(g);
				}
			}
			final String price = s(p, "shop_price");
			final String sale = s(p, "sale_num");
			Collections.sort(list, new Comparator<Goods>() {
				@Override
				public int compare(Goods a, Goods b) {
					if (!price.isEmpty()) {
						int c = Double.compare(a.shop_price, b.shop_price);
						return "desc".equals(price) ? -c : c;
					}
					if (!sale.isEmpty()) {
						int c = Integer.compare(a.sale_num, b.sale_num);
						return "asc".equals(sale) ? c : -c;
					}
					return 0;
				}
			});
			return obj("result", 1, "info", rowsG(page(list, p)));
		}
		case "page_notice": {
			List<Object> info = new ArrayList<Object>();
			for (Notice n : notices) {
				info.add(0, obj("title", n.title, "add_time", n.add_time));
			}
			return obj("result", 1, "info", info);
		}
		case "page_service":
			return obj("result", 1, "info", terms);
		case "exchange_rate": {
			List<Object> info = new ArrayList<Object>();
			for (Rate r : rates) {
				info.add(obj("code", r.code, "value", r.value));
			}
			return obj("result", 1, "info", info);
		}
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- comment.php

	private Map<String, Object> commentAct(String act, Map<String, String> p) {
		switch (act) {
		case "cmt_list": {
			String id = s(p, "good_id").isEmpty() ? s(p, "goods_id") : s(p, "good_id");
			List<Comment> list = new ArrayList<Comment>();
			for (Comment c : comments) {
				if (String.valueOf(c.goods_id).equals(id)) {
					list.add(c);
				}
			}
			Collections.sort(list, new Comparator<Comment>() {
				@Override
				public int compare(Comment a, Comment b) {
					int c = Long.compare(b.add_time, a.add_time);
					return c != 0 ? c : Integer.compare(b.comment_id, a.comment_id);
				}
			});
			List<Object> info = new ArrayList<Object>();
			for (Comment c : page(list, p)) {
				User w = user(c.user_id);
				info.add(obj("user_name", w == null ? "" : w.user_name, "user_picture", w == null ? "" : w.user_picture,
						"content", c.content, "add_time", c.add_time));
			}
			return obj("result", 1, "info", info);
		}
		case "cmt_add": {
			User u = user(p);
			if (u == null) {
				return obj("result", -2);
			}
			Goods g = goods(toInt(s(p, "goods_id"), -1));
			if (g == null || s(p, "content").trim().isEmpty()) {
				return obj("result", 0);
			}
			Comment c = new Comment();
			c.comment_id = nextId++;
			c.goods_id = g.goods_id;
			c.user_id = u.user_id;
			c.content = s(p, "content");
			c.add_time = now();
			comments.add(c);
			return obj("result", 1);
		}
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- helpers

	/** Absolute URL of an image: uploads and outside links stay as they are, names become placeholder PNGs. */
	String img(String name) {
		if (name == null || name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) {
			return name == null ? "" : name;
		}
		return baseUrl + "img/" + name + ".png";
	}

	private Map<String, Object> upload(byte[] data, String key) {
		Object saved = save(data);
		return saved instanceof Integer ? obj("result", saved, key, "") : obj("result", 1, key, saved);
	}

	/** Stores an image and returns its URL, or the failure code: 0 missing or too large, -2 not a JPG, PNG or GIF. */
	private Object save(byte[] data) {
		if (data == null || data.length == 0 || data.length > MAX_UPLOAD) {
			return 0;
		}
		String ext = imageType(data);
		if (ext == null) {
			return -2;
		}
		String name = "up" + (nextId++) + "." + ext;
		uploads.put(name, data);
		return baseUrl + "uploads/" + name;
	}

	static String imageType(byte[] d) {
		if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 && (d[2] & 0xff) == 0xff) {
			return "jpg";
		}
		if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
			return "png";
		}
		if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') {
			return "gif";
		}
		return null;
	}

	private Map<String, Object> addressReply(int result, Address a) {
		Address x = a == null ? new Address() : a;
		return obj("result", result, "address_id", a == null ? "" : String.valueOf(a.address_id), "consignee",
				x.consignee, "mobile", x.mobile, "address", x.address, "email", x.email, "country", x.country, "province",
				x.province, "city", x.city, "district", x.district, "identification", x.identification,
				"identification_name", x.identification_name, "identification_front_picture",
				x.identification_front_picture, "identification_back_picture", x.identification_back_picture);
	}

	private List<Object> rowsG(List<Goods> list) {
		List<Object> rows = new ArrayList<Object>();
		for (Goods g : list) {
			rows.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_thumb", img(g.goods_thumb),
					"site_logo", img(g.site_logo), "brand_name", g.brand_name, "brand_logo", img(g.brand_logo),
					"format_shop_price", CNY, "shop_price", money(g.shop_price), "format_market_price", CNY,
					"market_price", money(g.market_price), "discount_rate", String.format(Locale.US, "%.1f", rate(g)),
					"goods_number", g.goods_number, "delivery_id", g.delivery_id));
		}
		return rows;
	}

	/** Snapshot of one goods line at the current prices. */
	private void fill(OrderGoods og, Goods g, int productId, int num) {
		Product pr = product(g, productId);
		og.goods_id = g.goods_id;
		og.product_id = pr == null ? 0 : pr.product_id;
		og.goods_number = num;
		og.goods_name = g.goods_name;
		og.goods_thumb = g.goods_thumb;
		og.brand_logo = g.brand_logo;
		og.attr_value = pr == null ? "" : pr.product_value;
		og.product_price = price(g, pr);
		og.ref_price = g.market_price;
		og.shipping_fee = g.international_shipping;
		og.excise = g.excise;
		og.customs = g.customs;
	}

	private void total(Order o, double couponAmount) {
		double goodsPrice = 0, ref = 0, ship = 0, excise = 0, customs = 0;
		for (OrderGoods og : o.goods) {
			goodsPrice += og.product_price * og.goods_number;
			ref += og.ref_price * og.goods_number;
			ship += og.shipping_fee * og.goods_number;
			excise += og.excise * og.goods_number;
			customs += og.customs * og.goods_number;
		}
		o.total_goods_price = round(goodsPrice);
		o.total_reference_price = round(ref);
		o.total_shipping_fee = round(ship);
		o.total_excise = round(excise);
		o.total_customs = round(customs);
		o.coupon_amount = couponAmount;
		o.total_hand_price = round(goodsPrice + ship + excise + customs - couponAmount);
	}

	private String orderSn(Order o) {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(o.add_time * 1000))
				+ String.format(Locale.US, "%05d", o.order_id);
	}

	private Address copy(Address a) {
		if (a == null) {
			return null;
		}
		Address c = new Address();
		c.address_id = a.address_id;
		c.user_id = a.user_id;
		c.country = a.country;
		c.province = a.province;
		c.city = a.city;
		c.district = a.district;
		c.address = a.address;
		c.consignee = a.consignee;
		c.mobile = a.mobile;
		c.email = a.email;
		c.identification = a.identification;
		c.identification_name = a.identification_name;
		c.identification_front_picture = a.identification_front_picture;
		c.identification_back_picture = a.identification_back_picture;
		return c;
	}

	private User newUser(String name, String password) {
		User n = new User();
		n.user_id = nextId++;
		n.user_name = name;
		n.password = password;
		n.mobile_phone = "";
		n.email = "";
		n.user_picture = img("avatar_" + n.user_id);
		users.add(n);
		return n;
	}

	private static boolean validName(String name) {
		return name.matches("[\\w\\u4e00-\\u9fa5]{2,20}") && !name.matches("1\\d{10}");
	}

	private User user(Map<String, String> p) {
		return s(p, "user_id").isEmpty() ? null : user(toInt(s(p, "user_id"), -1));
	}

	private User user(int id) {
		for (User u : users) {
			if (u.user_id == id) {
				return u;
			}
		}
		return null;
	}

	private User userByName(String name) {
		for (User u : users) {
			if (name.equals(u.user_name)) {
				return u;
			}
		}
		return null;
	}

	private User userByMobile(String mobile) {
		for (User u : users) {
			if (mobile.equals(u.mobile_phone)) {
				return u;
			}
		}
		return null;
	}

	private Goods goods(int id) {
		for (Goods g : goods) {
			if (g.goods_id == id) {
				return g;
			}
		}
		return null;
	}

	private List<Goods> onSale() {
		List<Goods> list = new ArrayList<Goods>();
		for (Goods g : goods) {
			if (g.is_on_sale) {
				list.add(g);
			}
		}
		return list;
	}

	private static Product product(Goods g, int id) {
		if (g != null) {
			for (Product pr : g.products) {
				if (pr.product_id == id) {
					return pr;
				}
			}
		}
		return null;
	}

	private static double price(Goods g, Product pr) {
		return pr == null ? g.shop_price : pr.product_price;
	}

	private static int stock(Goods g, Product pr) {
		return pr == null ? g.goods_number : Math.min(pr.product_number, g.goods_number);
	}

	private static double rate(Goods g) {
		return g.market_price > 0 ? g.shop_price * 10 / g.market_price : 10;
	}

	private static String zhe(Goods g) {
		String r = String.format(Locale.US, "%.1f", rate(g));
		return (r.endsWith(".0") ? r.substring(0, r.length() - 2) : r) + "折";
	}

	private Category category(int id) {
		for (Category c : categories) {
			if (c.cat_id == id) {
				return c;
			}
		}
		return null;
	}

	private boolean inCategory(int catId, int ancestor) {
		for (Category c = category(catId); c != null; c = category(c.parent_id)) {
			if (c.cat_id == ancestor) {
				return true;
			}
		}
		return false;
	}

	private Region region(String id) {
		for (Region r : regions) {
			if (String.valueOf(r.region_id).equals(id)) {
				return r;
			}
		}
		return null;
	}

	private Address address(int userId, int addressId) {
		for (Address a : addresses) {
			if (a.user_id == userId && a.address_id == addressId) {
				return a;
			}
		}
		return null;
	}

	private Favourite favourite(int userId, int goodsId) {
		for (Favourite f : favourites) {
			if (f.user_id == userId && f.goods_id == goodsId) {
				return f;
			}
		}
		return null;
	}

	private List<Coupon> usableCoupons(User u) {
		List<Coupon> list = new ArrayList<Coupon>();
		for (Coupon c : coupons) {
			if (c.user_id == u.user_id && !c.used && c.valid_until >= now()) {
				list.add(c);
			}
		}
		return list;
	}

	private List<CartRow> cartOf(User u) {
		List<CartRow> list = new ArrayList<CartRow>();
		for (CartRow c : cart) {
			if (c.user_id == u.user_id) {
				list.add(c);
			}
		}
		return list;
	}

	private CartRow cartRow(User u, String recId) {
		for (CartRow c : cart) {
			if (c.user_id == u.user_id && String.valueOf(c.rec_id).equals(recId.trim())) {
				return c;
			}
		}
		return null;
	}

	private Order order(User u, String orderId) {
		for (Order o : orders) {
			if (o.user_id == u.user_id && String.valueOf(o.order_id).equals(orderId)) {
				return o;
			}
		}
		return null;
	}

	private String parities(String currency) {
		for (Rate r : rates) {
			if (r.code.equals(currency)) {
				return r.value;
			}
		}
		return "1.00";
	}

	private static <T> List<T> page(List<T> all, Map<String, String> p) {
		long size = Math.max(1, toInt(s(p, "size"), 10));
		long page = Math.max(1, toInt(s(p, "page"), 1));
		int from = (int) Math.min(all.size(), (page - 1) * size);
		int to = (int) Math.min(all.size(), from + size);
		return new ArrayList<T>(all.subList(from, to));
	}

	private long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static String s(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	private static int toInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static double toDouble(String s, double def) {
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	/** A JSON object; null values and whole numbers other than the codes and counts are sent as strings. */
	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v == null) {
				v = "";
			} else if (v instanceof Long || (v instanceof Integer && !NUMERIC.contains(kv[i]))) {
				v = String.valueOf(v);
			}
			m.put((String) kv[i], v);
		}
		return m;
	}
}
