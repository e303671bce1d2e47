// Stand-in for the mdx framework's Frame: the registry of message handlers by screen id.
package com.mdx.framework;

import com.mdx.framework.utility.handle.MHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Frame {
	public static final Handles HANDLES = new Handles();

	/**
	 * Handlers by id, the newest registration first.
	 */
	public static class Handles {
		private final Map<String, List<MHandler>> handles = new HashMap<String, List<MHandler>>();

		/**
		 * A copy of the handlers under id; empty when none is registered.
		 */
		public synchronized List<MHandler> get(String id) {
			List<MHandler> list = handles.get(id);
			return list == null ? new ArrayList<MHandler>() : new ArrayList<MHandler>(list);
		}

		public synchronized void add(String id, MHandler handler) {
			List<MHandler> list = handles.get(id);
			if (list == null) {
				list = new ArrayList<MHandler>();
				handles.put(id, list);
			}
			list.remove(handler);
			list.add(0, handler);
		}

		public synchronized void remove(String id, MHandler handler) {
			List<MHandler> list = handles.get(id);
			if (list != null) {
				list.remove(handler);
				if (list.isEmpty()) {
					handles.remove(id);
				}
			}
		}

		public void sentAll(String id, int what, Object obj) {
			for (MHandler handler : get(id)) {
				handler.sent(what, obj);
			}
		}
	}
}
