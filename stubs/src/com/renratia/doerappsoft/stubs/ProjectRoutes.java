/*
 * The stand-in ERP server's project (项目) paths, from stubs/data/project.tsv: the production order
 * chart, new designs and their outputs, sample hand-ins, sample progress with its links, and the
 * order rate of sampled styles.
 */
package com.renratia.doerappsoft.stubs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class ProjectRoutes {

    static void register(ErpServer server) {
        ErpData data = server.data;
        List<Map<String, String>> samples = data.table("proSamples");
        server.route("Pro/GetManuOdrChart", false, (path, p) -> {
            String time = p.getOrDefault("time", "");
            Map<String, int[]> byClient = new LinkedHashMap<>();
            Map<String, BigDecimal> amounts = new LinkedHashMap<>();
            for (Map<String, String> order : data.table("proOrders")) {
                if (in(order, "OrderDate", time)) {
                    int[] figures = byClient.computeIfAbsent(order.get("ClientName"), c -> new int[2]);
                    figures[0]++;
                    figures[1] += Integer.parseInt(order.get("Qty"));
                    amounts.merge(order.get("ClientName"), new BigDecimal(order.get("Amt")), BigDecimal::add);
                }
            }
            StringBuilder table = new StringBuilder("<table border=\"1\"><tr><th>客户</th><th>订单数</th><th>数量</th><th>金额</th></tr>");
            int count = 0;
            int qty = 0;
            BigDecimal amt = BigDecimal.ZERO;
            for (Map.Entry<String, int[]> e : byClient.entrySet()) {
                table.append(row(e.getKey(), e.getValue()[0], e.getValue()[1], amounts.get(e.getKey())));
                count += e.getValue()[0];
                qty += e.getValue()[1];
                amt = amt.add(amounts.get(e.getKey()));
            }
            table.append(row("合计", count, qty, amt)).append("</table>");
            return ErpServer.page("生产下单 " + time, table.toString());
        });
        server.route("Pro/GetNewDesign", false, (path, p) -> {
            String time = p.get("time");
            Map<String, Object> result = new LinkedHashMap<>();
            sum(result, "M1", "M2", samples, s -> s.get("New").equals("1") && in(s, "RecDate", time), "Qty");
            sum(result, "M3", "M4", samples, s -> s.get("New").equals("1") && in(s, "OutDate", time), "Qty");
            sum(result, "M5", "M6", samples, s -> in(s, "OutDate", time), "Qty");
            return ErpServer.ok(result);
        });
        server.route("Pro/GetHandInDesign", false, (path, p) -> {
            String time = p.get("time");
            Map<String, Object> result = new LinkedHashMap<>();
            sum(result, "M1", "M2", samples, s -> in(s, "SendDate", time), "Qty");
            result.put("M3", total(samples, s -> in(s, "SendDate", time), "Amt"));
            sum(result, "M4", "M5", samples, s -> toSend(s, time), "Qty");
            sum(result, "M6", "M7", samples, s -> overdue(s) && in(s, "DueDate", time), "Qty");
            result.put("M7", "数量：" + result.get("M7"));
            return ErpServer.ok(result);
        });
        server.route("Pro/GetNewStyles", false, (path, p) -> ErpServer.ok(rows(samples,
                s -> s.get("New").equals("1") && in(s, "RecDate", p.get("time")),
                "SampleHrsrdate", "RecDate", "samplehstyle", "SamplehStyle", "samplehstylename", "SamplehStyleName",
                "QtyWeek", "Qty", "clientname", "ClientName")));
        server.route("Pro/GetNewStyleOuts", false, (path, p) -> ErpServer.ok(rows(samples,
                s -> s.get("New").equals("1") && in(s, "OutDate", p.get("time")),
                "SMDate", "OutDate", "samplehstyle", "SamplehStyle", "samplehstylename", "SamplehStyleName",
                "Qty", "Qty", "clientname", "ClientName")));
        server.route("Pro/GetSampleSendeds", false, (path, p) -> ErpServer.ok(rows(samples,
                s -> in(s, "SendDate", p.get("time")),
                "SendDate", "SendDate", "samplehstyle", "SamplehStyle", "samplehstylename", "SamplehStyleName",
                "Qty", "Qty", "Amt", "Amt", "clientname", "ClientName")));
        server.route("Pro/GetSampleToSends", false, (path, p) -> ErpServer.ok(rows(samples,
                s -> toSend(s, p.get("time")),
                "SMDate", "OutDate", "samplehstyle", "SamplehStyle", "samplehstylename", "SamplehStyleName",
                "Qty", "Qty", "Amt", "Amt", "clientname", "ClientName")));
        server.route("Pro/GetSampleProgress", false, (path, p) -> {
            String style = p.getOrDefault("SamplehStyle", "");
            String name = p.getOrDefault("SamplehStyleName", "");
            List<Object> rows = new ArrayList<>();
            int[] counts = new int[3];
            for (Map<String, String> s : samples) {
                if (!s.get("SendDate").isEmpty() || !s.get("SamplehStyle").contains(style)
                        || !s.get("SamplehStyleName").contains(name)) {
                    continue;
                }
                boolean[] flags = { overdue(s), s.get("PlanDate").isEmpty(), !s.get("PlanDate").isEmpty() };
                Map<String, Object> row = ErpData.pick(s, "SampleCode", "SamplehStyle", "SamplehStyleName", "RecDate");
                row.put("SendDate", s.get("DueDate"));
                row.put("OverTime", flags[0]);
                row.put("NotPlan", flags[1]);
                row.put("PlanStatus", flags[2]);
                for (int i = 0; i < 3; i++) {
                    counts[i] += flags[i] ? 1 : 0;
                }
                rows.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("OverTimeCount", counts[0]);
            result.put("NotPlanCount", counts[1]);
            result.put("PlanStatusCount", counts[2]);
            result.put("data", rows);
            return ErpServer.ok(result);
        });
        server.route("Pro/GetSampleProgressLink", false, (path, p) -> {
            Map<String, String> s = data.find("proSamples", "SampleCode", p.get("SampleCode"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, String> link : data.table("proSampleLinks")) {
                if (s != null && link.get("SampleCode").equals(s.get("SampleCode"))) {
                    Map<String, Object> row = ErpData.pick(s, "SampleCode", "SamplehStyle", "SamplehStyleName", "ClientName");
                    row.put("TStatus", link.get("TStatus"));
                    row.put("SampleHrsdate", s.get("RecDate"));
                    row.put("FIName", link.get("FIName"));
                    row.put("UserName", link.get("UserName"));
                    row.put("RequireFinishDate", link.get("RequireFinishDate"));
                    rows.add(row);
                }
            }
            return ErpServer.ok(rows);
        });
        server.route("Pro/GetPlaceOdr", false, (path, p) -> {
            int[] rate = orderRate(data, p.getOrDefault("time", "ThisYear"), null);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ManuStyleCount", rate[0]);
            result.put("OrderStyleCount", rate[1]);
            result.put("Rate", percent(rate));
            return ErpServer.ok(result);
        });
        server.route("Pro/GetManuCwOdr", false, (path, p) -> {
            List<String> clients = new ArrayList<>();
            for (Map<String, String> s : samples) {
                if (in(s, "OutDate", p.get("time")) && !clients.contains(s.get("ClientName"))) {
                    clients.add(s.get("ClientName"));
                }
            }
            List<Object> rows = new ArrayList<>();
            for (String client : clients) {
                int[] rate = orderRate(data, p.get("time"), client);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("SampleClient", client);
                row.put("ManuQty", rate[0]);
                row.put("OrderQty", rate[1]);
                row.put("SingleRate", percent(rate));
                rows.add(row);
            }
            return ErpServer.ok(rows);
        });
    }

    /** Whether the row's date column is set and falls in the period. */
    static boolean in(Map<String, String> row, String column, String period) {
        return !row.get(column).isEmpty() && period != null && ErpData.inPeriod(row.get(column), period);
    }

    /** Made (put in stock) in the period and not sent yet. */
    static boolean toSend(Map<String, String> s, String period) {
        return in(s, "OutDate", period) && s.get("SendDate").isEmpty();
    }

    /** Not sent and past the date it was due. */
    static boolean overdue(Map<String, String> s) {
        return s.get("SendDate").isEmpty() && s.get("DueDate").compareTo(ErpData.daysAgo(0)) < 0;
    }

    /** Puts the count of the matching rows under countKey and the sum of their column under sumKey. */
    static void sum(Map<String, Object> result, String countKey, String sumKey, List<Map<String, String>> rows,
            Predicate<Map<String, String>> match, String column) {
        int count = 0;
        for (Map<String, String> row : rows) {
            count += match.test(row) ? 1 : 0;
        }
        result.put(countKey, count);
        result.put(sumKey, total(rows, match, column));
    }

    static BigDecimal total(List<Map<String, String>> rows, Predicate<Map<String, String>> match,
            String column) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> row : rows) {
            if (match.test(row)) {
                total = total.add(new BigDecimal(row.get(column)));
            }
        }
        return total;
    }

    /** The matching rows, each with the given reply keys taken from the given columns (key, column, ...). */
    static List<Object> rows(List<Map<String, String>> table, Predicate<Map<String, String>> match,
            String... keysAndColumns) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> row : table) {
            if (match.test(row)) {
                Map<String, Object> reply = new LinkedHashMap<>();
                for (int i = 0; i < keysAndColumns.length; i += 2) {
                    reply.put(keysAndColumns[i], row.get(keysAndColumns[i + 1]));
                }
                rows.add(reply);
            }
        }
        return rows;
    }

    /** The styles sampled (made) in the period, for one client or all, and how many of them were ordered. */
    static int[] orderRate(ErpData data, String period, String client) {
        int[] rate = new int[2];
        for (Map<String, String> s : data.table("proSamples")) {
            if (in(s, "OutDate", period) && (client == null || client.equals(s.get("ClientName")))) {
                rate[0]++;
                rate[1] += data.find("proOrders", "SamplehStyle", s.get("SamplehStyle")) != null ? 1 : 0;
            }
        }
        return rate;
    }

    static String percent(int[] rate) {
        return rate[0] == 0 ? "0%" : String.format("%.1f%%", 100.0 * rate[1] / rate[0]);
    }

    static String row(String client, int count, int qty, BigDecimal amt) {
        return "<tr><td>" + client + "</td><td>" + count + "</td><td>" + qty + "</td><td>" + amt + "</td></tr>";
    }
}
