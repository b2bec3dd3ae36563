/*
 * Maps each route group name to the class that registers that group's routes, and covers twelve
 * groups. Only classes are stored here, so a group's RouteMeta entries enter a map only when that
 * group class's loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ai_explain", ARouter$$Group$$ai_explain.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("avmodel", ARouter$$Group$$avmodel.class);
    routes.put("choose_book_module", ARouter$$Group$$choose_book_module.class);
    routes.put("new_question_module", ARouter$$Group$$new_question_module.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("personalcenter", ARouter$$Group$$personalcenter.class);
    routes.put("select_human_machine_resources", ARouter$$Group$$select_human_machine_resources.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("smart_writing", ARouter$$Group$$smart_writing.class);
    routes.put("writing_world", ARouter$$Group$$writing_world.class);
    // The key xiao_ying_mall matches the group string and path prefix used in every route of
    // ARouter$$Group$$xiao_ying_mall.
    routes.put("xiao_ying_mall", ARouter$$Group$$xiao_ying_mall.class);
  }
}
