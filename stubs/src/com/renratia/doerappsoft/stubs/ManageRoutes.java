/*
 * The stand-in ERP server's Pm paths for the manage (管理) and EMC screens: the KPI and yield chart
 * pages, production progress by process stage, the paged process progress, the area, shop and team
 * combos, and the yields of the sewing teams, all computed from stubs/data/manage.tsv.
 */
package com.renratia.doerappsoft.stubs;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ManageRoutes {

    /** The overall progress rows, in the order of ManageProgressAdapter's state codes. */
    static final String[] STATES = {"Todo", "Warning", "Overdue", "Error"};
    static final String[] STATE_NAMES = {"未到期", "预警", "超期", "异常"};
    /** An open stage or work order due within this many days is in warning. */
    static final int WARNING_DAYS = 3;

    static void register(ErpServer server) {
        ErpData data = server.data;
        server.route("Pm/GetKpiDayChart", false, (path, p) -> {
            boolean prod = "Prod".equals(p.get("type"));
            StringBuilder table = new StringBuilder("<table><tr><th>日期</th><th>产量</th></tr>");
            for (int back = 6; back >= 0; back--) {
                String day = ErpData.daysAgo(back);
                int sum = 0;
                for (Map<String, String> row : data.table("yields")) {
                    sum += day.equals(row.get("Date")) ? ErpData.num(row, prod ? "FactQty" : "FinishQty") : 0;
                }
                table.append("<tr><td>").append(day).append("</td><td>").append(sum).append("</td></tr>");
            }
            return ErpServer.page(prod ? "车缝产量表" : "成衣产量表", table + "</table>");
        });
        server.route("Pm/YieldChart", false, (path, p) -> {
            StringBuilder table = new StringBuilder("<table><tr><th>工厂</th><th>计划产量</th><th>实际产量</th><th>达成率</th></tr>");
            for (Map<String, String> shop : data.table("shops")) {
                int plan = 0;
                int fact = 0;
                for (Map<String, String> row : data.table("yields")) {
                    if (ErpData.inPeriod(row.get("Date"), "PastSevenDay")
                            && shop.get("ShopCODE").equals(data.find("teams", "TeamCODE", row.get("TeamCODE")).get("ShopCODE"))) {
                        plan += ErpData.num(row, "PlanQty");
                        fact += ErpData.num(row, "FactQty");
                    }
                }
                table.append("<tr><td>").append(shop.get("ShopNAME")).append("</td><td>").append(plan).append("</td><td>")
                        .append(fact).append("</td><td>").append(rate(fact, plan)).append("</td></tr>");
            }
            return ErpServer.page("近七天产量", table + "</table>");
        });
        server.route("Pm/GetProduceProgress", false, (path, p) -> {
            LocalDate today = LocalDate.now();
            LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            int week = 0;
            int month = 0;
            int overdue = 0;
            for (Map<String, String> order : data.table("workorders")) {
                LocalDate due = LocalDate.parse(order.get("ClientDate"));
                week += !due.isBefore(monday) && due.isBefore(monday.plusDays(7)) ? 1 : 0;
                month += due.getYear() == today.getYear() && due.getMonth() == today.getMonth() ? 1 : 0;
                overdue += due.isBefore(today) && open(order) ? 1 : 0;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ThisWeekCount", week);
            result.put("ThisMonthCount", month);
            result.put("OverdueCount", overdue);
            return ErpServer.ok(result);
        });
        server.route("Pm/GetLinkProgress", false, (path, p) -> {
            int days = Integer.parseInt(p.get("day"));
            // M1 to M4 are the screen's main material, accessories, cutting and sewing figures.
            String[] stages = {"S03", "S04", "S07", "S05"};
            Map<String, Object> result = new LinkedHashMap<>();
            for (int i = 0; i < stages.length; i++) {
                result.put("M" + (i + 1), linkRows(data, stages[i], days).size());
            }
            return ErpServer.ok(result);
        });
        server.route("Pm/GetOverallProgress", false, (path, p) -> {
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < STATES.length; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ItemType", STATE_NAMES[i]);
                for (String stage : new String[] {"S03", "S04", "S05", "S07"}) {
                    int count = 0;
                    for (Map<String, String> link : data.table("stages")) {
                        count += stage.equals(link.get("Stage")) && STATES[i].equals(state(link)) ? 1 : 0;
                    }
                    row.put(stage, count);
                }
                rows.add(row);
            }
            return ErpServer.ok(rows);
        });
        server.route("Pm/GetProductLinkProgresses", false, (path, p) ->
                ErpServer.ok(details(data, linkRows(data, p.get("pdFiCode"), Integer.parseInt(p.get("days"))))));
        server.route("Pm/GetProductLinkProgressesByState", false, (path, p) -> {
            List<Map<String, String>> links = new ArrayList<>();
            LocalDate today = LocalDate.now();
            int days = Integer.parseInt(p.get("days"));
            for (Map<String, String> link : data.table("stages")) {
                LocalDate due = LocalDate.parse(link.get("ReqFinisDt"));
                if (link.get("Stage").equals(p.get("pdFiCode")) && p.get("stateCode").equals(state(link))
                        && !due.isBefore(today.minusDays(days)) && !due.isAfter(today.plusDays(days))) {
                    links.add(link);
                }
            }
            return ErpServer.ok(details(data, links));
        });
        server.route("Pm/GetProcessProgressSearchPager", false, (path, p) -> {
            LocalDate today = LocalDate.now();
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> order : data.table("workorders")) {
                LocalDate due = LocalDate.parse(order.get("ClientDate"));
                boolean warning = open(order) && !due.isBefore(today) && !due.isAfter(today.plusDays(WARNING_DAYS));
                boolean postpone = open(order) && due.isBefore(today);
                if (contains(order.get("OrderGroup"), p.get("OrderGroup")) && contains(order.get("WoCode"), p.get("WoCode"))
                        && contains(order.get("DesignCode"), p.get("WoGoods"))
                        && ("1".equals(p.get("Warning")) ? warning : !"1".equals(p.get("Postpone")) || postpone)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String column : new String[] {"ClientName", "ClientDate", "WoCode"}) {
                        row.put(column, order.get(column));
                    }
                    row.put("WoGoods", order.get("DesignCode"));
                    for (String column : new String[] {"WoQty", "CutQty", "ProcessQty", "PackQty", "FinishQty"}) {
                        row.put(column, ErpData.num(order, column));
                    }
                    row.put("UnFinishQty", ErpData.num(order, "WoQty") - ErpData.num(order, "FinishQty"));
                    rows.add(row);
                }
            }
            int size = Integer.parseInt(p.get("PageSize"));
            String page = p.get("Page");
            int from = Math.min(rows.size(), (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * size);
            return ErpServer.ok(rows.subList(from, Math.min(rows.size(), from + size)));
        });
        server.route("Pm/GetAreaCombo", false, (path, p) -> ErpServer.ok(columns(data.table("areas"), "AreaCode", "AreaName")));
        server.route("Pm/GetShopCombo", false, (path, p) -> ErpServer.ok(columns(data.table("shops"), "ShopCODE", "ShopNAME")));
        server.route("Pm/GetTeamCombo", false, (path, p) -> ErpServer.ok(columns(data.table("teams"), "TeamCODE", "TeamNAME")));
        server.route("Pm/GetYields", false, (path, p) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> team : teams(data, p.get("areaCode"), p.get("shopCode"), null)) {
                int plan = 0;
                int fact = 0;
                boolean any = false;
                for (Map<String, String> row : data.table("yields")) {
                    String day = row.get("Date");
                    if (row.get("TeamCODE").equals(team.get("TeamCODE"))
                            && day.compareTo(p.get("startDate")) >= 0 && day.compareTo(p.get("endDate")) <= 0) {
                        plan += ErpData.num(row, "PlanQty");
                        fact += ErpData.num(row, "FactQty");
                        any = true;
                    }
                }
                if (any) {
                    rows.add(yieldRow(team.get("TeamNAME"), "PlanTime", plan, "FactTime", fact, rate(fact, plan)));
                }
            }
            return ErpServer.ok(rows);
        });
        server.route("Pm/GetDailyYields", false, (path, p) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> team : teams(data, p.get("areaCode"), p.get("shopCode"), null)) {
                for (Map<String, String> row : data.table("yields")) {
                    if (row.get("TeamCODE").equals(team.get("TeamCODE")) && row.get("Date").equals(p.get("date"))) {
                        Map<String, Object> daily = yieldRow(team.get("TeamNAME"), "PlanQty", ErpData.num(row, "PlanQty"), "FactQty",
                                ErpData.num(row, "FactQty"), rate(ErpData.num(row, "FactQty"), ErpData.num(row, "PlanQty")));
                        daily.put("DesignCode", row.get("DesignCode"));
                        rows.add(daily);
                    }
                }
            }
            return ErpServer.ok(rows);
        });
        server.route("Pm/GetSewingYields", false, (path, p) -> {
            // The month is the yyyy-MM of the date the screen sends.
            String month = p.get("yearMonth").substring(0, 7);
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> team : teams(data, p.get("areaCode"), p.get("shopCode"), p.get("teamName"))) {
                int plan = 0;
                int fact = 0;
                for (Map<String, String> row : data.table("yields")) {
                    if (row.get("TeamCODE").equals(team.get("TeamCODE")) && row.get("Date").startsWith(month)) {
                        plan += ErpData.num(row, "PlanTime");
                        fact += ErpData.num(row, "FactTime");
                    }
                }
                if (fact > 0) {
                    // Efficiency: the standard hours of the work sewn over the hours worked.
                    rows.add(yieldRow(team.get("TeamNAME"), "PlanTime", plan, "FactTime", fact, rate(plan, fact)));
                }
            }
            return ErpServer.ok(rows);
        });
    }

    private static String rate(int part, int whole) {
        return String.format("%.1f%%", whole == 0 ? 0.0 : 100.0 * part / whole);
    }

    /** Whether a chosen value (none when empty) is part of the cell. */
    private static boolean contains(String cell, String chosen) {
        return chosen == null || cell.contains(chosen);
    }

    private static boolean open(Map<String, String> order) {
        return ErpData.num(order, "FinishQty") < ErpData.num(order, "WoQty");
    }

    /** A stage's state: open ones by their due date, a done one as Error when done late, else null. */
    static String state(Map<String, String> link) {
        LocalDate due = LocalDate.parse(link.get("ReqFinisDt"));
        if (!link.get("FinishDt").isEmpty()) {
            return LocalDate.parse(link.get("FinishDt")).isAfter(due) ? "Error" : null;
        }
        LocalDate today = LocalDate.now();
        return due.isBefore(today) ? "Overdue" : due.isAfter(today.plusDays(WARNING_DAYS)) ? "Todo" : "Warning";
    }

    /** The open links of a stage due from today to the given number of days ahead. */
    private static List<Map<String, String>> linkRows(ErpData data, String stage, int days) {
        List<Map<String, String>> links = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Map<String, String> link : data.table("stages")) {
            LocalDate due = LocalDate.parse(link.get("ReqFinisDt"));
            if (link.get("Stage").equals(stage) && link.get("FinishDt").isEmpty()
                    && !due.isBefore(today) && !due.isAfter(today.plusDays(days))) {
                links.add(link);
            }
        }
        return links;
    }

    private static List<Object> details(ErpData data, List<Map<String, String>> links) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> link : links) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PdWoCode", link.get("WoCode"));
            row.put("DesignCode", data.find("workorders", "WoCode", link.get("WoCode")).get("DesignCode"));
            String state = state(link);
            row.put("States", state == null ? "完成" : STATE_NAMES[Arrays.asList(STATES).indexOf(state)]);
            row.put("ReqFinisDt", link.get("ReqFinisDt"));
            row.put("Employee", link.get("Employee"));
            rows.add(row);
        }
        return rows;
    }

    private static List<Object> columns(List<Map<String, String>> table, String code, String name) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> row : table) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(code, row.get(code));
            item.put(name, row.get(name));
            rows.add(item);
        }
        return rows;
    }

    /** The teams of the chosen area, shop and team; a value not chosen (null or empty) takes all. */
    private static List<Map<String, String>> teams(ErpData data, String area, String shop, String team) {
        List<Map<String, String>> teams = new ArrayList<>();
        for (Map<String, String> row : data.table("teams")) {
            Map<String, String> of = data.find("shops", "ShopCODE", row.get("ShopCODE"));
            if (chosen(area, of.get("AreaCode")) && chosen(shop, row.get("ShopCODE")) && chosen(team, row.get("TeamCODE"))) {
                teams.add(row);
            }
        }
        return teams;
    }

    private static boolean chosen(String value, String cell) {
        return value == null || value.isEmpty() || value.equals(cell);
    }

    private static Map<String, Object> yieldRow(String team, String planKey, int plan, String factKey, int fact, String rate) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TeamName", team);
        row.put(planKey, plan);
        row.put(factKey, fact);
        row.put("Rate", rate);
        return row;
    }
}
