/*
 * Handler subclass with shortcuts that build a Message from an optional object and what code and
 * queue it; handleMessage only defers to Handler's default.
 */
package com.work.geg.util;

import android.os.Handler;
import android.os.Message;

public class MyHandlerMessage extends Handler
{

	@Override
	public void handleMessage(Message msg) {
	
		super.handleMessage(msg);
	}
	
	
	/**
	 * Messages go to the Looper of the thread that constructed this handler.
	 */
	public void sent(Object object,final int what){
		Message msg = new Message();
		msg.obj = object;
		msg.what = what;
		sendMessage(msg);
	
	}
	
	public void sent(final int what){
		Message msg = new Message();
		msg.what = what;
		sendMessage(msg);
	
	}
	
	public void sent(){
		Message msg = new Message();
		sendMessage(msg);
	
	}

}
