package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route groups of this module; each group's routes load on first use.
 */
public class ARouter$$Root$$app implements IRouteRoot {

	@Override
	public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
		routes.put("app", ARouter$$Group$$app.class);
		routes.put("chat", ARouter$$Group$$chat.class);
	}

}
