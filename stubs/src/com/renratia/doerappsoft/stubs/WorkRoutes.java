/*
 * The stand-in ERP server's work (工作) paths: the tips of the 业务提醒 tab with the records behind
 * each tile (Oa/Bm/...), the to-do counts, lists, details and actions (Oa/Todo/...) and the
 * unaudited documents per module.
 */
package com.renratia.doerappsoft.stubs;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WorkRoutes {

    /** The tips in the order the 业务提醒 tab binds them, project_1 to money_3. */
    static final String[][] TIPS = {
        {"工程", "交版预警"}, {"工程", "交版超期"},
        {"业务", "货期预警"}, {"业务", "货期超期"}, {"业务", "已出货"},
        {"供应链", "需求未下达"}, {"供应链", "采购交期预警"}, {"供应链", "采购超期"}, {"供应链", "采购未审核"},
        {"生管", "未裁剪"}, {"生管", "未完工"}, {"生管", "出货超期"},
        {"库存", "安全库存预警"},
        {"财务", "超信用额"}, {"财务", "应付未付"}, {"财务", "应付超期"}};

    /** A to-do's state by its due date: 待办, 预警 (due within two days) or 超期. */
    static final String[] STATES = {"待办", "预警", "超期"};

    static void register(ErpServer server) {
        ErpData data = server.data;
        server.route("OA/GetWorkTips", false, (path, p) -> {
            List<Object> tips = new ArrayList<>();
            for (String[] tip : TIPS) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ModuleName", tip[0]);
                row.put("ItemName", tip[1]);
                row.put("ItemCount", records(data, tip[0] + "/" + tip[1], null).size());
                tips.add(row);
            }
            return ErpServer.ok(tips);
        });
        server.route("Oa/Bm/", false, (path, p) -> {
            String item = path.substring("Oa/Bm/".length());
            List<Map<String, Object>> rows = records(data, item, p.get("type"));
            if (rows == null) {
                return ErpServer.fail("没有该提醒");
            }
            Map<String, Object> table = new LinkedHashMap<>();
            table.put("Table1", rows);
            return ErpServer.ok(item.endsWith("/原材料") ? table : rows);
        });
        server.route("OA/GetMobileUnAudit", false, (path, p) -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, String> doc : data.table("audits")) {
                counts.merge(doc.get("Module"), doc.get("State").equals("未审核") ? 1 : 0, Integer::sum);
            }
            List<Object> result = new ArrayList<>();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ModuleName", count.getKey());
                row.put("UnAuditCount", count.getValue());
                result.add(row);
            }
            return ErpServer.ok(result);
        });
        server.route("OA/GetAgencyMatters", false, (path, p) -> {
            List<Object> result = new ArrayList<>();
            for (String module : new String[] {"工程", "业务", "生管"}) {
                int[] counts = new int[3];
                for (Map<String, String> todo : data.table("todos")) {
                    if (mine(server, todo, module) && !todo.get("Status").equals("已完成")) {
                        counts[List.of(STATES).indexOf(state(todo))]++;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ModuleName", module);
                row.put("WaitCount", counts[0]);
                row.put("WarnCount", counts[1]);
                row.put("OverCount", counts[2]);
                result.add(row);
            }
            return ErpServer.ok(result);
        });
        server.route("Oa/Todo/", false, (path, p) -> {
            String[] parts = path.split("/");
            String module = parts[2];
            switch (parts[3]) {
                case "Detail":
                    for (Map<String, String> todo : data.table("todos")) {
                        if (mine(server, todo, module) && todo.get("ID").equals(p.get("id"))) {
                            return ErpServer.ok(todo(data, todo));
                        }
                    }
                    return ErpServer.fail("没有该待办");
                case "Start":
                case "Finish":
                case "Error":
                case "save":
                    return act(server, module, parts[3], p);
                default:
                    List<Object> rows = new ArrayList<>();
                    for (Map<String, String> todo : data.table("todos")) {
                        if (mine(server, todo, module) && !todo.get("Status").equals("已完成")
                                && state(todo).equals(parts[3])) {
                            rows.add(todo(data, todo));
                        }
                    }
                    return ErpServer.ok(rows);
            }
        });
    }

    /** The records behind a tile ("Module/Item", or the tab "Module/Item/Tab"), or null. */
    static List<Map<String, Object>> records(ErpData data, String item, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (item) {
            case "工程/交版预警":
            case "工程/交版超期":
                for (Map<String, String> s : data.table("samples")) {
                    if (ErpData.num(s, "InQty") < ErpData.num(s, "SamplehQuty") && due(s.get("SendDate"), item.endsWith("超期"), 3)) {
                        rows.add(ErpData.pick(s, "ClientName", "SamplehCode", "SendDate", "SamplehStyle", "SamplehQuty", "InQty"));
                    }
                }
                return rows;
            case "业务/货期预警":
            case "业务/货期超期":
            case "业务/已出货":
                for (Map<String, String> o : data.table("salesorders")) {
                    int notOut = ErpData.num(o, "SoQty") - ErpData.num(o, "OutQty");
                    if (item.endsWith("已出货") ? ErpData.num(o, "OutQty") > 0 : notOut > 0 && due(o.get("ClientDate"), item.endsWith("超期"), 7)) {
                        Map<String, Object> row = ErpData.pick(o, "ClientName", "SohCode", "ClientDate", "SodWoCode", "SodDesign", "SoQty", "OutQty");
                        row.put("NotOutQty", notOut);
                        rows.add(row);
                    }
                }
                return rows;
            case "供应链/需求未下达":
            case "供应链/需求未下达/生产单":
                for (Map<String, String> d : data.table("demand")) {
                    if (ErpData.num(d, "Master") + ErpData.num(d, "Sub") > 0) {
                        rows.add(ErpData.pick(d, "WrgWoCode", "WrgDesign", "Master", "Sub"));
                    }
                }
                return rows;
            case "供应链/需求未下达/采购员":
                Map<String, int[]> buyers = new LinkedHashMap<>();
                for (Map<String, String> d : data.table("demand")) {
                    int[] sums = buyers.computeIfAbsent(d.get("Buyer"), b -> new int[2]);
                    sums[0] += ErpData.num(d, "Master");
                    sums[1] += ErpData.num(d, "Sub");
                }
                for (Map.Entry<String, int[]> buyer : buyers.entrySet()) {
                    if (buyer.getValue()[0] + buyer.getValue()[1] > 0) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("Buyer", buyer.getKey());
                        row.put("Master", buyer.getValue()[0]);
                        row.put("Sub", buyer.getValue()[1]);
                        rows.add(row);
                    }
                }
                return rows;
            case "供应链/采购交期预警":
            case "供应链/采购超期":
            case "供应链/采购未审核":
                for (Map<String, String> po : data.table("purchases")) {
                    String state = data.find("audits", "Code", po.get("PohCode")).get("State");
                    int notIn = ErpData.num(po, "PoQty") - ErpData.num(po, "InQty");
                    if (item.endsWith("未审核") ? state.equals("未审核") : notIn > 0 && due(po.get("pohsugdate"), item.endsWith("超期"), 7)) {
                        Map<String, Object> row = ErpData.pick(po, "SupplyName", "PohCode", "PohDate", "pohsugdate", "Buyer", "PoQty", "InQty");
                        row.put("State", state);
                        row.put("NotQty", notIn);
                        rows.add(row);
                    }
                }
                return rows;
            case "生管/未裁剪":
            case "生管/未完工":
            case "生管/出货超期":
                for (Map<String, String> wo : data.table("oa_workorders")) {
                    boolean hit = item.endsWith("未裁剪") ? ErpData.num(wo, "CutQty") == 0
                            : item.endsWith("未完工") ? ErpData.num(wo, "WoCQty") < ErpData.num(wo, "WoQty")
                            : ErpData.num(wo, "SendQty") < ErpData.num(wo, "WoQty") && due(wo.get("ClientDate"), true, 0);
                    if (hit) {
                        rows.add(ErpData.pick(wo, "WoCode", "WoGoods", "ClientName", "Saler", "ClientDate", "MakeDate", "WoQty", "CutQty", "WoCQty", "SendDate", "SendQty"));
                    }
                }
                return rows;
            case "库存/安全库存预警":
            case "库存/安全库存预警/原材料":
            case "库存/安全库存预警/产品":
                for (Map<String, String> g : data.table("stock")) {
                    boolean product = g.get("Kind").equals("产品");
                    boolean listed = item.endsWith("/产品") ? product
                            : !item.endsWith("/原材料") || !product && ("全部".equals(type) || g.get("Kind").equals(type));
                    if (listed && ErpData.num(g, "Qty") < ErpData.num(g, "GoodsSAFEQTY")) {
                        Map<String, Object> row = product ? ErpData.pick(g, "BthtGoods", "GoodsSAFEQTY", "Qty")
                                : ErpData.pick(g, "BthtGoods", "Goodsname", "GoodsSpec", "mColor", "mSize", "GoodsSAFEQTY", "Qty");
                        if (product) {
                            row.put("GoodsColor", g.get("mColor"));
                            row.put("GoodsSize", g.get("mSize"));
                        }
                        rows.add(row);
                    }
                }
                return rows;
            case "财务/超信用额":
                for (Map<String, String> c : data.table("oa_receivables")) {
                    if (new BigDecimal(c.get("TotalAmt")).compareTo(new BigDecimal(c.get("ClientFREQ"))) > 0) {
                        rows.add(ErpData.pick(c, "VMClient", "Clientname", "ClientFREQ", "TotalAmt"));
                    }
                }
                return rows;
            case "财务/应付未付":
            case "财务/应付超期":
                for (Map<String, String> v : data.table("oa_payables")) {
                    BigDecimal notPaid = new BigDecimal(v.get("VMAmt")).subtract(new BigDecimal(v.get("PaidAmt")));
                    if (notPaid.signum() > 0 && (item.endsWith("未付") || due(v.get("VMDate"), true, -30))) {
                        Map<String, Object> row = ErpData.pick(v, "ID", "VMCode", "SupplySName", "VMAmt", "VMDate", "VMRefCode");
                        row.put("NotPayAmt", notPaid.toPlainString());
                        rows.add(row);
                    }
                }
                return rows;
            default:
                return null;
        }
    }

    /** Whether a date is past (over; by more than -days days when days is negative), or falls from today to days ahead. */
    static boolean due(String date, boolean over, int days) {
        long ahead = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date));
        return over ? ahead < Math.min(days, 0) : ahead >= 0 && ahead <= days;
    }

    /** Whether a to-do is of the module and belongs to the user whose session asks. */
    static boolean mine(ErpServer server, Map<String, String> todo, String module) {
        return todo.get("Module").equals(module) && todo.get("UserId").equals(server.user.get());
    }

    static String state(Map<String, String> todo) {
        String date = todo.get("RequireFinishDate");
        return due(date, true, 0) ? "超期" : due(date, false, 2) ? "预警" : "待办";
    }

    /** A to-do with the fields of its sample, sales order or production order, as its module shows them. */
    static Map<String, Object> todo(ErpData data, Map<String, String> todo) {
        Map<String, Object> row = new LinkedHashMap<>();
        String user = data.find("users", "UserId", todo.get("UserId")).get("Name");
        row.put("ID", todo.get("ID"));
        switch (todo.get("Module")) {
            case "工程":
                Map<String, String> sample = data.find("samples", "SamplehCode", todo.get("Code"));
                row.put("SampleHCode", todo.get("Code"));
                row.put("SamplehStyleName", sample.get("StyleName"));
                row.put("SampleHRsDate", sample.get("SendDate"));
                row.put("ClientName", sample.get("ClientName"));
                row.put("SampleHStyle", sample.get("SamplehStyle"));
                row.put("SamplehQuty", sample.get("SamplehQuty"));
                row.put("ResponsibilityUser", user);
                row.put("ItemCode", todo.get("ItemCode"));
                row.put("Status", todo.get("Status"));
                row.put("RequireFinishDate", todo.get("RequireFinishDate"));
                row.put("planstartdate", todo.get("StartDate"));
                row.put("PlanEndDate", todo.get("EndDate"));
                row.put("description", todo.get("Description"));
                row.put("ItemName", todo.get("ItemName"));
                break;
            case "业务":
                Map<String, String> order = data.find("salesorders", "SohCode", todo.get("Code"));
                row.put("ClientName", order.get("ClientName"));
                row.put("SohCode", todo.get("Code"));
                row.put("SohDefaultRecDate", order.get("ClientDate"));
                row.put("Qty", order.get("SoQty"));
                row.put("SodDesign", order.get("SodDesign"));
                row.put("SodWoCode", order.get("SodWoCode"));
                row.put("MarkTask", todo.get("ItemName"));
                row.put("GoodsName", order.get("GoodsName"));
                break;
            default:
                Map<String, String> wo = data.find("oa_workorders", "WoCode", todo.get("Code"));
                row.put("SampleCode", todo.get("Code"));
                row.put("PdFactFinisDt", todo.get("EndDate"));
                row.put("FiName", todo.get("ItemName"));
                row.put("Status", todo.get("Status"));
                row.put("PdReqfinisDt", todo.get("RequireFinishDate"));
                row.put("ProducterName", user);
                row.put("PdFactStartDt", todo.get("StartDate"));
                row.put("ItemCode", todo.get("ItemCode"));
                row.put("PdDetailDesc", todo.get("Description"));
                row.put("PdWoCode", todo.get("Code"));
                row.put("DesignCode", wo.get("WoGoods"));
                row.put("GoodsName", wo.get("GoodsName"));
                row.put("ClientCode", wo.get("ClientName"));
                row.put("WoRDate", wo.get("ClientDate"));
                break;
        }
        return row;
    }

    /** Start, Finish, Error or save on the to-do of sampleCode and itemCode: its new status, or why not. */
    static Object act(ErpServer server, String module, String action, Map<String, String> p) {
        for (Map<String, String> todo : server.data.table("todos")) {
            if (mine(server, todo, module) && todo.get("Code").equals(p.get("sampleCode"))
                    && todo.get("ItemCode").equals(p.get("itemCode"))) {
                if (todo.get("Status").equals("已完成") && !action.equals("save")) {
                    return ErpServer.fail("该待办已完成");
                }
                switch (action) {
                    case "Start":
                        if (!todo.get("StartDate").isEmpty()) {
                            return ErpServer.fail("该待办已开始");
                        }
                        todo.put("Status", "进行中");
                        todo.put("StartDate", ErpData.daysAgo(0));
                        break;
                    case "Finish":
                        if (todo.get("StartDate").isEmpty()) {
                            return ErpServer.fail("该待办尚未开始");
                        }
                        todo.put("Status", "已完成");
                        todo.put("EndDate", ErpData.daysAgo(0));
                        break;
                    case "Error":
                        todo.put("Status", "异常");
                        break;
                    default:
                        todo.put("Description", p.get("desc"));
                        break;
                }
                return ErpServer.ok(todo.get("Status"));
            }
        }
        return ErpServer.fail("没有该待办");
    }
}
