/*
 * The stand-in ERP server's Fin paths: the finance charts, payables (to suppliers) and receivables
 * (from clients), totals by kind and details by client, from stubs/data/finance.tsv.
 */
package com.renratia.doerappsoft.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FinanceRoutes {

    static void register(ErpServer server) {
        ErpData data = server.data;
        server.route("Fin/GetFinanceChart", false, (path, p) -> {
            boolean owed = "ReceiveAmt".equals(p.get("type"));
            if (!owed && !"RtClientAmt".equals(p.get("type"))) {
                return ErpServer.fail("没有这个图表");
            }
            StringBuilder html = new StringBuilder(owed ? "<table><tr><th>客户</th><th>欠款</th></tr>"
                    : "<table><tr><th>客户</th><th>对账金额</th><th>回款金额</th></tr>");
            for (Map<String, Object> row : byClient(data.table("receivables"), null, "ReceiveAmt")) {
                html.append("<tr><td>").append(row.get("ClientName")).append("</td><td>")
                        .append(owed ? row.get("NotAmt") : row.get("CompareAmt") + "</td><td>" + row.get("ReceiveAmt"))
                        .append("</td></tr>");
            }
            return ErpServer.page(owed ? "客户欠款分析" : "回款对比图表", html.append("</table>").toString());
        });
        server.route("Fin/GetPayAmtTotal", false, (path, p) ->
                ErpServer.ok(byKind(data.table("payables"), p.get("time"), "PayAmt", "已付", "未付")));
        server.route("Fin/GetPayAmtDetail", false, (path, p) ->
                ErpServer.ok(byClient(data.table("payables"), p.get("time"), "PayAmt")));
        server.route("Fin/GetReceiveAmtTotal", false, (path, p) ->
                ErpServer.ok(byKind(data.table("receivables"), p.get("time"), "ReceiveAmt", "已收", "未收")));
        server.route("Fin/GetReceiveAmtDetail", false, (path, p) ->
                ErpServer.ok(byClient(data.table("receivables"), p.get("time"), "ReceiveAmt")));
    }

    /** Whether a row falls in the posted period; no period, or an empty one, takes every row. */
    private static boolean in(Map<String, String> row, String time) {
        return time == null || time.isEmpty() || ErpData.inPeriod(row.get("Date"), time);
    }

    private static double amt(Map<String, String> row, String column) {
        return Double.parseDouble(row.get(column));
    }

    /** What is still owed on a row: the compared amount less the paid (or received) and subtracted. */
    private static double notAmt(Map<String, String> row, String paid) {
        return amt(row, "CompareAmt") - amt(row, paid) - amt(row, "SubtractAmt");
    }

    /** A whole amount as a whole number, so the app shows 1200 and not 1200.0. */
    private static Object num(double value) {
        return value == Math.rint(value) ? (Object) (long) value : (Object) value;
    }

    /**
     * Per client, in the order they first appear: ClientName, CompareAmt, the paid (or received)
     * amount under its own name, SubtractAmt and NotAmt, summed over the period's rows.
     */
    private static List<Map<String, Object>> byClient(List<Map<String, String>> rows, String time, String paid) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Map<String, String> row : rows) {
            if (in(row, time)) {
                double[] sum = sums.computeIfAbsent(row.get("ClientName"), k -> new double[4]);
                sum[0] += amt(row, "CompareAmt");
                sum[1] += amt(row, paid);
                sum[2] += amt(row, "SubtractAmt");
                sum[3] += notAmt(row, paid);
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            Map<String, Object> client = new LinkedHashMap<>();
            client.put("ClientName", e.getKey());
            client.put("CompareAmt", num(e.getValue()[0]));
            client.put(paid, num(e.getValue()[1]));
            client.put("SubtractAmt", num(e.getValue()[2]));
            client.put("NotAmt", num(e.getValue()[3]));
            result.add(client);
        }
        return result;
    }

    /**
     * Per kind (VMType), in the order they first appear, a pair of rows: Type paidName with the
     * paid (or received) sum, then Type notName with what is still owed; at most five kinds (ten
     * rows).
     */
    private static List<Map<String, Object>> byKind(List<Map<String, String>> rows, String time, String paid,
            String paidName, String notName) {
        Map<String, List<Map<String, String>>> kinds = new LinkedHashMap<>();
        for (Map<String, String> row : rows) {
            if (in(row, time)) {
                kinds.computeIfAbsent(row.get("VMType"), k -> new ArrayList<>()).add(row);
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> kind : kinds.entrySet()) {
            if (result.size() == 10) {
                break;
            }
            for (boolean owed : new boolean[] { false, true }) {
                double sum = 0;
                for (Map<String, String> row : kind.getValue()) {
                    sum += owed ? notAmt(row, paid) : amt(row, paid);
                }
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("VMType", kind.getKey());
                line.put("Type", owed ? notName : paidName);
                line.put("Amt", num(sum));
                result.add(line);
            }
        }
        return result;
    }
}
