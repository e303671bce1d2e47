/*
 * Serializable bean for an order detail response: an integer result and an info object of type
 * ModelContent. It carries the order's ids, totals, discount, delivery details, three status
 * strings and a list of OrderGoods lines. Totals come in raw and format_ string pairs, and each
 * OrderGoods repeats that pattern for one line's prices, fees and taxes. Both ModelContent and
 * OrderGoods are non-static inner classes, so each instance is bound to an outer object, and
 * serializing one writes that outer object too. Unlike the cart models, every string field here
 * starts as "" rather than null.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

public class ModelDingDanDeTail implements Serializable {

	/**
	 * Java serialization matches this fixed ID rather than the field list, so saved objects stay
	 * readable after fields change unless this value is edited.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0 when never set; this class gives no meaning to particular values.
	 */
	private int result;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Holds order-level data; its line items are OrderGoods objects, declared beside it in the
	 * outer class and reached only through order_goods.
	 */
	public class ModelContent implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Every string here starts as "", so getters return empty text rather than null unless a
		 * setter is handed null.
		 */
		private String order_id = "";
		private String order_sn = "";

		private String format_total_hand_price = "";
		private String total_hand_price = "";

		/**
		 * The only int in this class; it defaults to 0 when absent and is stored separately from
		 * discount_info, which this class never checks against it.
		 */
		private int has_discount;

		private String discount_info = "";
		/**
		 * The final total and its formatted form are stored as given; nothing here recomputes them
		 * from the goods, shipping, excise, customs and hand-price totals or the discount.
		 */
		private String total_final_price = "";
		private String format_total_final_price = "";

		/**
		 * Delivery details are four independent strings with no validation or formatting in this
		 * class.
		 */
		private String address = "";
		private String consignee = "";
		private String identification = "";
		private String mobile = "";

		private String format_total_goods_price = "";
		private String total_goods_price = "";

		private String format_total_reference_price = "";
		private String total_reference_price = "";

		private String format_total_excise = "";
		private String total_excise = "";

		private String format_total_shipping_fee = "";
		private String total_shipping_fee = "";

		private String format_total_customs = "";
		private String total_customs = "";

		/**
		 * The three statuses are plain strings, so callers must compare them as strings, e.g. with
		 * equals, not as numbers.
		 */
		private String order_status = "";
		private String pay_status = "";
		private String shipping_status = "";

		/**
		 * The only field in this class without an initializer, so getOrder_goods returns null
		 * rather than an empty list until it is set; callers iterating it must check for null
		 * first.
		 */
		private List<OrderGoods> order_goods;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public void setOrder_sn(String order_sn) {
			this.order_sn = order_sn;
		}

		public String getFormat_total_hand_price() {
			return format_total_hand_price;
		}

		public void setFormat_total_hand_price(String format_total_hand_price) {
			this.format_total_hand_price = format_total_hand_price;
		}

		public String getTotal_hand_price() {
			return total_hand_price;
		}

		public void setTotal_hand_price(String total_hand_price) {
			this.total_hand_price = total_hand_price;
		}

		public int getHas_discount() {
			return has_discount;
		}

		public void setHas_discount(int has_discount) {
			this.has_discount = has_discount;
		}

		public String getDiscount_info() {
			return discount_info;
		}

		public void setDiscount_info(String discount_info) {
			this.discount_info = discount_info;
		}

		public String getTotal_final_price() {
			return total_final_price;
		}

		public void setTotal_final_price(String total_final_price) {
			this.total_final_price = total_final_price;
		}

		public String getFormat_total_final_price() {
			return format_total_final_price;
		}

		public void setFormat_total_final_price(String format_total_final_price) {
			this.format_total_final_price = format_total_final_price;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getConsignee() {
			return consignee;
		}

		public void setConsignee(String consignee) {
			this.consignee = consignee;
		}

		public String getIdentification() {
			return identification;
		}

		public void setIdentification(String identification) {
			this.identification = identification;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getFormat_total_goods_price() {
			return format_total_goods_price;
		}

		public void setFormat_total_goods_price(String format_total_goods_price) {
			this.format_total_goods_price = format_total_goods_price;
		}

		public String getTotal_goods_price() {
			return total_goods_price;
		}

		public void setTotal_goods_price(String total_goods_price) {
			this.total_goods_price = total_goods_price;
		}

		public String getFormat_total_reference_price() {
			return format_total_reference_price;
		}

		public void setFormat_total_reference_price(
				String format_total_reference_price) {
			this.format_total_reference_price = format_total_reference_price;
		}

		public String getTotal_reference_price() {
			return total_reference_price;
		}

		public void setTotal_reference_price(String total_reference_price) {
			this.total_reference_price = total_reference_price;
		}

		public String getFormat_total_excise() {
			return format_total_excise;
		}

		public void setFormat_total_excise(String format_total_excise) {
			this.format_total_excise = format_total_excise;
		}

		public String getTotal_excise() {
			return total_excise;
		}

		public void setTotal_excise(String total_excise) {
			this.total_excise = total_excise;
		}

		public String getFormat_total_shipping_fee() {
			return format_total_shipping_fee;
		}

		public void setFormat_total_shipping_fee(
				String format_total_shipping_fee) {
			this.format_total_shipping_fee = format_total_shipping_fee;
		}

		public String getTotal_shipping_fee() {
			return total_shipping_fee;
		}

		public void setTotal_shipping_fee(String total_shipping_fee) {
			this.total_shipping_fee = total_shipping_fee;
		}

		public String getFormat_total_customs() {
			return format_total_customs;
		}

		public void setFormat_total_customs(String format_total_customs) {
			this.format_total_customs = format_total_customs;
		}

		public String getTotal_customs() {
			return total_customs;
		}

		public void setTotal_customs(String total_customs) {
			this.total_customs = total_customs;
		}

		public String getOrder_status() {
			return order_status;
		}

		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}

		public String getPay_status() {
			return pay_status;
		}

		public void setPay_status(String pay_status) {
			this.pay_status = pay_status;
		}

		public String getShipping_status() {
			return shipping_status;
		}

		public void setShipping_status(String shipping_status) {
			this.shipping_status = shipping_status;
		}

		/**
		 * Returns the stored list itself, so changes made through it show up in this object.
		 */
		public List<OrderGoods> getOrder_goods() {
			return order_goods;
		}

		public void setOrder_goods(List<OrderGoods> order_goods) {
			this.order_goods = order_goods;
		}

	}

	/**
	 * One line of an order; an instance needs an outer ModelDingDanDeTail, e.g. detail.new
	 * OrderGoods(), and the type itself ties it to no particular ModelContent.
	 */
	public class OrderGoods implements Serializable {

		/**
		 * Each nested class keeps its own UID, which serialization checks separately from the
		 * outer one.
		 */
		private static final long serialVersionUID = 1L;

		private String rec_id = "";

		private String parities = "";

		private String goods_id = "";

		private String goods_name = "";

		private String site_logo = "";

		private String goods_thumb = "";

		private String attr_value = "";

		/**
		 * Kept as a string like the other amounts, so any arithmetic on it needs parsing first.
		 */
		private String goods_number = "";

		/**
		 * As in ModelContent, each format_ field sits beside its raw value, and neither setter
		 * touches the other.
		 */
		private String format_product_price = "";
		private String product_price = "";

		private String format_ref_price = "";
		private String ref_price = "";

		private String delivery_id = "";

		private String goods_weight = "";

		private String format_shipping_fee = "";
		private String shipping_fee = "";

		private String format_excise = "";
		private String excise = "";

		private String format_customs = "";
		private String customs = "";

		private String format_hand_price = "";
		private String hand_price = "";

		public String getRec_id() {
			return rec_id;
		}

		public void setRec_id(String rec_id) {
			this.rec_id = rec_id;
		}

		public String getParities() {
			return parities;
		}

		public void setParities(String parities) {
			this.parities = parities;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}

		public String getSite_logo() {
			return site_logo;
		}

		public void setSite_logo(String site_logo) {
			this.site_logo = site_logo;
		}

		public String getGoods_thumb() {
			return goods_thumb;
		}

		public void setGoods_thumb(String goods_thumb) {
			this.goods_thumb = goods_thumb;
		}

		public String getAttr_value() {
			return attr_value;
		}

		public void setAttr_value(String attr_value) {
			this.attr_value = attr_value;
		}

		public String getGoods_number() {
			return goods_number;
		}

		public void setGoods_number(String goods_number) {
			this.goods_number = goods_number;
		}

		public String getFormat_product_price() {
			return format_product_price;
		}

		public void setFormat_product_price(String format_product_price) {
			this.format_product_price = format_product_price;
		}

		public String getProduct_price() {
			return product_price;
		}

		public void setProduct_price(String product_price) {
			this.product_price = product_price;
		}

		public String getFormat_ref_price() {
			return format_ref_price;
		}

		public void setFormat_ref_price(String format_ref_price) {
			this.format_ref_price = format_ref_price;
		}

		public String getRef_price() {
			return ref_price;
		}

		public void setRef_price(String ref_price) {
			this.ref_price = ref_price;
		}

		public String getDelivery_id() {
			return delivery_id;
		}

		public void setDelivery_id(String delivery_id) {
			this.delivery_id = delivery_id;
		}

		public String getGoods_weight() {
			return goods_weight;
		}

		public void setGoods_weight(String goods_weight) {
			this.goods_weight = goods_weight;
		}

		public String getFormat_shipping_fee() {
			return format_shipping_fee;
		}

		public void setFormat_shipping_fee(String format_shipping_fee) {
			this.format_shipping_fee = format_shipping_fee;
		}

		public String getShipping_fee() {
			return shipping_fee;
		}

		public void setShipping_fee(String shipping_fee) {
			this.shipping_fee = shipping_fee;
		}

		public String getFormat_excise() {
			return format_excise;
		}

		public void setFormat_excise(String format_excise) {
			this.format_excise = format_excise;
		}

		public String getExcise() {
			return excise;
		}

		public void setExcise(String excise) {
			this.excise = excise;
		}

		public String getFormat_customs() {
			return format_customs;
		}

		public void setFormat_customs(String format_customs) {
			this.format_customs = format_customs;
		}

		public String getCustoms() {
			return customs;
		}

		public void setCustoms(String customs) {
			this.customs = customs;
		}

		public String getFormat_hand_price() {
			return format_hand_price;
		}

		public void setFormat_hand_price(String format_hand_price) {
			this.format_hand_price = format_hand_price;
		}

		public String getHand_price() {
			return hand_price;
		}

		public void setHand_price(String hand_price) {
			this.hand_price = hand_price;
		}
	}

	/**
	 * Declared last but used by getInfo and setInfo; it has no initializer, so getInfo returns
	 * null until setInfo runs.
	 */
	private ModelContent info;

	public ModelContent getInfo() {
		return info;
	}

	public void setInfo(ModelContent info) {
		this.info = info;
	}
}
