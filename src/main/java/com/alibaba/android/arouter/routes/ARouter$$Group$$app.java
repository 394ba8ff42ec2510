/*
 * Registers the activity routes of the "app" group: loadInto puts one RouteMeta per path into the
 * caller's atlas, each holding the target activity class, path, group and a map from expected
 * extra names to numeric type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellerel.szywj.kdj_activity.DownloadActivity;
import com.tellerel.szywj.kdj_activity.EditUserActivity;
import com.tellerel.szywj.kdj_activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {

	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		// Putting an already present path replaces its earlier entry, so each path keeps one
		// destination.
		atlas.put("/app/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download", "app"
				, new HashMap<String, Integer>() {{put("tailId", 4);put("image_url", 8);put("download_url", 8);}}, -1, Integer.MIN_VALUE));
		atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app"
				, new HashMap<String, Integer>() {{put("tailId", 4);put("download", 0);put("image_url", 8);put("download_url", 8);}}, -1, Integer.MIN_VALUE));
		// Passes null for the map, so this route declares no typed extras.
		atlas.put("/app/userinfo", RouteMeta.build(RouteType.ACTIVITY, EditUserActivity.class, "/app/userinfo", "app"
				, null, -1, Integer.MIN_VALUE));
	}

}
