package com.work.geg.view;

/**
 * 提醒: carries the id of the order it is about; goData runs once the request for that id succeeds.
 */
public abstract class TiXingListener {

	private String id;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public abstract void goData();
}
