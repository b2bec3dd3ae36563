/*
 * Registers nine Activity routes of the xiao_ying_mall group into a path-keyed map that the
 * ARouter framework supplies. Each entry holds a RouteMeta built from the route type, the target
 * Activity class, the same path used as the key, the group name, an optional map from extra names
 * to integer codes, and two trailing integers. The class keeps no fields, so every call puts the
 * same nine entries again and overwrites any earlier ones with equal keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weldarix.qianfengapp.activity.xiaoyingmall.ConfirmOrderActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.GoodsDetailsActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.GoodsSpuListActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.OrderAfterSalesDetailsActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.OrderApplyAfterSalesActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.OrderDetailsActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.OrderProgressActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.UserPointDetailsActivity;
import com.weldarix.qianfengapp.activity.xiaoyingmall.XiaoYingMallActivity;

import java.util.Map;

public class ARouter$$Group$$xiao_ying_mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path string appears twice, once as the map key and once inside the RouteMeta, and both
    // copies must stay identical. Its first segment equals the group argument xiao_ying_mall. The
    // parameter maps use double-brace initialisation, so each one is an anonymous HashMap subclass
    // filled in its instance initialiser.
    atlas.put("/xiao_ying_mall/after_sales_details", RouteMeta.build(RouteType.ACTIVITY, OrderAfterSalesDetailsActivity.class, "/xiao_ying_mall/after_sales_details", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("refundId", 8); put("statusCode", 3); }}, -1, -2147483648));
    atlas.put("/xiao_ying_mall/apply_after_sales", RouteMeta.build(RouteType.ACTIVITY, OrderApplyAfterSalesActivity.class, "/xiao_ying_mall/apply_after_sales", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("isFromOrderDetails", 0); }}, -1, -2147483648));
    atlas.put("/xiao_ying_mall/confirm_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/xiao_ying_mall/confirm_order", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("virtualBundle", 9); }}, -1, -2147483648));
    atlas.put("/xiao_ying_mall/goods_details", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/xiao_ying_mall/goods_details", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("xiaoYingMallGoldenCountToCNY", 6); put("xiaoYingMallGoldenCount", 3); put("spuId", 8); }}, -1, -2147483648));
    atlas.put("/xiao_ying_mall/goods_spu_list", RouteMeta.build(RouteType.ACTIVITY, GoodsSpuListActivity.class, "/xiao_ying_mall/goods_spu_list", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("categoryName", 8); put("cid", 8); }}, -1, -2147483648));
    // home_page declares no extras, so it passes null in place of a parameter map rather than an
    // empty map.
    atlas.put("/xiao_ying_mall/home_page", RouteMeta.build(RouteType.ACTIVITY, XiaoYingMallActivity.class, "/xiao_ying_mall/home_page", "xiao_ying_mall", null, -1, -2147483648));
    // A recurring extra name keeps one code across routes. orderId is 8 in after_sales_details,
    // apply_after_sales, order_details and order_progress, refundId is 8 in both routes that
    // declare it, and isFromOrderDetails is 0 in both of its routes.
    atlas.put("/xiao_ying_mall/order_details", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/xiao_ying_mall/order_details", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("paidResultStr", 8); put("isPayFailed", 0); put("fromPayNowFragment", 0); put("payCompleted", 0); put("refundId", 8); }}, -1, -2147483648));
    atlas.put("/xiao_ying_mall/order_progress", RouteMeta.build(RouteType.ACTIVITY, OrderProgressActivity.class, "/xiao_ying_mall/order_progress", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("entityGoodsBundle", 9); put("isFromOrderDetails", 0); put("isVirtual", 0); }}, -1, -2147483648));
    // Every route here passes -1 and -2147483648 (Integer.MIN_VALUE) as the last two arguments of
    // RouteMeta.build.
    atlas.put("/xiao_ying_mall/point_details", RouteMeta.build(RouteType.ACTIVITY, UserPointDetailsActivity.class, "/xiao_ying_mall/point_details", "xiao_ying_mall", new java.util.HashMap<String, Integer>(){{put("pointTotalCount", 3); }}, -1, -2147483648));
  }
}
