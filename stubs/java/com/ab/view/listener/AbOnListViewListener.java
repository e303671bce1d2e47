// Stand-in for AndBase's AbOnListViewListener: what AbPullListView asks for on pull-down and at its end.
package com.ab.view.listener;

public interface AbOnListViewListener {

	void onRefresh();

	void onLoadMore();
}
