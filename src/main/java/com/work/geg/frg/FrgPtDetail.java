package com.work.geg.frg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.work.geg.view.Headlayout;
import com.works.geg.R;

/**
 * Shows the web page named by the "url" extra. Links opened from it stay in this view.
 */
public class FrgPtDetail extends FraBase {

	public Headlayout mHeadlayout;
	public WebView mWebView;
	private String url = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_pt_detail);
		url = getActivity().getIntent().getStringExtra("url");
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mWebView = (WebView) findViewById(R.id.mWebView);
	}

	public void loaddata() {
		mHeadlayout.setTitle("详情");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links load in this view instead of the browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(url);
	}

	@Override
	public void setOnClick() {
	}

}
