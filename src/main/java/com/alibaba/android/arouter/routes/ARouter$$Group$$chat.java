/*
 * Registers the chat group's one route: "/chat/chat" opens ChatActivity, and the map declares the
 * four extras it reads: toUserId, toUserName, toUserImId and system.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellerel.szywj.kdj_activity.ChatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "chat" group: the chat screen.
 */
public class ARouter$$Group$$chat implements IRouteGroup {

	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		// The path's first segment, "chat", must match the group name given next and the key that
		// ARouter$$Root$$app maps to this class.
		atlas.put("/chat/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chat", "chat"
				, new HashMap<String, Integer>() {{put("toUserId", 4);put("toUserName", 8);put("toUserImId", 8);put("system", 0);}}, -1, Integer.MIN_VALUE));
	}

}
