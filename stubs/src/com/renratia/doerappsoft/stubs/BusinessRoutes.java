/*
 * The stand-in ERP server's business (Bm) paths: new orders and outputs, the progress search,
 * shipments, gain by year with its month-by-month compare, and the business chart pages. Orders
 * get their stock-in and shipped figures from the outputs and shipments tables; gain comes from
 * the monthly books. Warnings are unfinished orders due within seven days, overdue ones are past
 * their client date.
 */
package com.renratia.doerappsoft.stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BusinessRoutes {

    static void register(ErpServer server) {
        ErpData data = server.data;
        server.route("Bm/GetNewOdr", false, (path, p) -> {
            List<Map<String, String>> orders = rows(data, "bm_orders", "SohDate", p.get("time"));
            List<Map<String, String>> outputs = rows(data, "bm_outputs", "WephDate", p.get("time"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("SoCount", String.valueOf(orders.size()));
            result.put("SoQty", text(sum(orders, "SoQty")));
            result.put("SoAmt", text(wan(sum(orders, "SoAmt"))));
            result.put("InCount", String.valueOf(outputs.stream().map(r -> r.get("SohCode")).distinct().count()));
            result.put("InQty", text(sum(outputs, "InQty")));
            result.put("InAmt", text(wan(sum(outputs, "InAmt"))));
            return ErpServer.ok(result);
        });
        server.route("Bm/GetNewOdrList", false, (path, p) -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, String> order : rows(data, "bm_orders", "SohDate", p.get("time"))) {
                result.add(ErpData.pick(order, "ClientName", "Saler", "SodDesign", "SohCode", "SohDate", "ClientDate", "SoQty", "SoAmt"));
            }
            return ErpServer.ok(result);
        });
        server.route("Bm/GetNewOdrOutList", false, (path, p) -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, String> output : rows(data, "bm_outputs", "WephDate", p.get("time"))) {
                Map<String, String> order = data.find("bm_orders", "SohCode", output.get("SohCode"));
                Map<String, Object> row = ErpData.pick(order, "SohCode", "ClientDate", "ClientName");
                row.put("WoGoods", order.get("SodDesign"));
                row.put("WephDate", output.get("WephDate"));
                row.put("SoQty", order.get("SoQty"));
                row.put("InQty", output.get("InQty"));
                row.put("InAmt", output.get("InAmt"));
                result.add(row);
            }
            return ErpServer.ok(result);
        });
        server.route("Bm/GetProgressSearch", false, (path, p) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> order : data.table("bm_orders")) {
                Map<String, Object> row = progress(data, order);
                if (has(order.get("OrderGroup"), p.get("OrderGroup")) && has(order.get("SodWoCode"), p.get("WoCode"))
                        && has(order.get("SodDesign"), p.get("DesignCode"))
                        && (!"1".equals(p.get("Warning")) || warning(row)) && (!"1".equals(p.get("Postpone")) || overdue(row))) {
                    found.add(row);
                }
            }
            int size = number(p.get("PageSize"), 10);
            int from = Math.min(found.size(), (number(p.get("Page"), 1) - 1) * size);
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> row : found.subList(from, Math.min(found.size(), from + size))) {
                Map<String, Object> item = ErpData.pick(row, "ClientName", "ClientDate");
                item.put("DesignCode", row.get("SodDesign"));
                item.put("SoCode", row.get("SohCode"));
                item.putAll(ErpData.pick(row, "SoQty", "CutQty", "ProcessQty", "InQty", "OutQty", "NotOutQty"));
                result.add(item);
            }
            return ErpServer.ok(result);
        });
        server.route("Bm/GetShipment", false, (path, p) -> {
            int due = 0;
            int overdue = 0;
            int onTime = 0;
            int warnings = 0;
            BigDecimal overdueQty = BigDecimal.ZERO;
            BigDecimal onTimeQty = BigDecimal.ZERO;
            BigDecimal warningQty = BigDecimal.ZERO;
            for (Map<String, String> order : data.table("bm_orders")) {
                Map<String, Object> row = progress(data, order);
                if (warning(row)) {
                    warnings++;
                    warningQty = warningQty.add(new BigDecimal((String) row.get("NotOutQty")));
                }
                if (!ErpData.inPeriod(order.get("ClientDate"), p.get("time"))) {
                    continue;
                }
                due++;
                if (overdue(row)) {
                    overdue++;
                    overdueQty = overdueQty.add(new BigDecimal((String) row.get("NotOutQty")));
                } else if ("0".equals(row.get("NotOutQty")) && ((String) row.get("LastOutDate")).compareTo(order.get("ClientDate")) <= 0) {
                    onTime++;
                    onTimeQty = onTimeQty.add(new BigDecimal(order.get("SoQty")));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("M1Count", String.valueOf(overdue));
            result.put("M1Qty", text(overdueQty));
            result.put("M2Count", String.valueOf(warnings));
            result.put("M2Qty", text(warningQty));
            result.put("M3Count", String.valueOf(onTime));
            result.put("M3Qty", text(onTimeQty));
            result.put("OnTimeRate", rate(BigDecimal.valueOf(onTime), BigDecimal.valueOf(due)));
            result.put("InQty", text(sum(rows(data, "bm_outputs", "WephDate", p.get("time")), "InQty")));
            result.put("OutQty", text(sum(rows(data, "bm_shipments", "OutDate", p.get("time")), "OutQty")));
            return ErpServer.ok(result);
        });
        server.route("Bm/GetShipmentOverdues", false, (path, p) -> ErpServer.ok(shipmentRows(data, true)));
        server.route("Bm/GetShipmentWarnings", false, (path, p) -> ErpServer.ok(shipmentRows(data, false)));
        server.route("Bm/GetGain", false, (path, p) -> {
            List<Map<String, String>> books = rows(data, "bm_gain", "Date", p.get("year"));
            BigDecimal sell = sum(books, "SellAmt");
            BigDecimal profit = sell.subtract(sum(books, "CostAmt"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("OrderAmt", text(sum(rows(data, "bm_orders", "SohDate", p.get("year")), "SoAmt")));
            result.put("SellAmt", text(sell));
            result.put("ReceiveAmt", text(sum(books, "ReceiveAmt")));
            result.put("GrossprofitAmt", text(profit));
            result.put("GrossprofitRate", rate(profit, sell));
            return ErpServer.ok(result);
        });
        server.route("Bm/GetGainCompare", false, (path, p) -> ErpServer.ok(compare(data, Integer.parseInt(p.get("year")))));
        server.route("Bm/GainCompareChart", false, (path, p) -> {
            StringBuilder table = new StringBuilder("<table><tr><th>月份</th><th>上年</th><th>本年</th><th>同比</th><th>环比</th></tr>");
            for (Map<String, Object> row : compare(data, Integer.parseInt(p.get("year")))) {
                table.append(tr(row.get("MName"), row.get("PriorYyyy"), row.get("Yyyy"), row.get("AsRate"), row.get("LinkRate")));
            }
            return ErpServer.page("毛利同比环比 " + p.get("year"), table.append("</table>").toString());
        });
        server.route("Bm/GetBusinessChart", false, (path, p) -> {
            int year = Integer.parseInt(p.get("year"));
            String type = p.get("type");
            String title;
            StringBuilder table = new StringBuilder("<table>");
            if ("SellCmp".equals(type)) {
                title = "销售金额表";
                table.append(tr("月份", "上年", "本年"));
            } else if ("GainCwCost".equals(type)) {
                title = "订单利润与成本对比图";
                table.append(tr("月份", "成本", "毛利"));
            } else if ("Profit".equals(type)) {
                title = "月毛利走势图";
                table.append(tr("月份", "毛利", "毛利率"));
            } else {
                return ErpServer.fail("没有这种图表");
            }
            for (int month : months(data, year, "SellCmp".equals(type))) {
                BigDecimal sell = month(data, year, month, "SellAmt");
                BigDecimal cost = month(data, year, month, "CostAmt");
                if ("SellCmp".equals(type)) {
                    table.append(tr(month + "月", text(month(data, year - 1, month, "SellAmt")), text(sell)));
                } else if ("GainCwCost".equals(type)) {
                    table.append(tr(month + "月", text(cost), text(sell.subtract(cost))));
                } else {
                    table.append(tr(month + "月", text(sell.subtract(cost)), rate(sell.subtract(cost), sell) + "%"));
                }
            }
            return ErpServer.page(title + " " + year, table.append("</table>").toString());
        });
    }

    /** The rows of a table whose date column falls in the period (a period name or a year). */
    private static List<Map<String, String>> rows(ErpData data, String table, String column, String period) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : data.table(table)) {
            if (period != null && ErpData.inPeriod(row.get(column), period)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** An order with its stock-in and shipped figures: InQty, OutQty, OutAmt, NotOutQty, LastOutDate. */
    private static Map<String, Object> progress(ErpData data, Map<String, String> order) {
        Map<String, Object> row = new LinkedHashMap<>(order);
        BigDecimal in = BigDecimal.ZERO;
        for (Map<String, String> output : data.table("bm_outputs")) {
            if (output.get("SohCode").equals(order.get("SohCode"))) {
                in = in.add(new BigDecimal(output.get("InQty")));
            }
        }
        BigDecimal out = BigDecimal.ZERO;
        BigDecimal outAmt = BigDecimal.ZERO;
        String last = null;
        for (Map<String, String> shipment : data.table("bm_shipments")) {
            if (shipment.get("SohCode").equals(order.get("SohCode"))) {
                out = out.add(new BigDecimal(shipment.get("OutQty")));
                outAmt = outAmt.add(new BigDecimal(shipment.get("OutAmt")));
                last = last == null || shipment.get("OutDate").compareTo(last) > 0 ? shipment.get("OutDate") : last;
            }
        }
        row.put("InQty", text(in));
        row.put("OutQty", text(out));
        row.put("OutAmt", text(outAmt));
        row.put("NotOutQty", text(new BigDecimal(order.get("SoQty")).subtract(out)));
        row.put("LastOutDate", last);
        return row;
    }

    /** Not all shipped and past the client date. */
    private static boolean overdue(Map<String, Object> row) {
        return new BigDecimal((String) row.get("NotOutQty")).signum() > 0
                && LocalDate.parse((String) row.get("ClientDate")).isBefore(LocalDate.now());
    }

    /** Not all shipped and due today or within the next seven days. */
    private static boolean warning(Map<String, Object> row) {
        LocalDate due = LocalDate.parse((String) row.get("ClientDate"));
        return new BigDecimal((String) row.get("NotOutQty")).signum() > 0
                && !due.isBefore(LocalDate.now()) && !due.isAfter(LocalDate.now().plusDays(7));
    }

    private static List<Object> shipmentRows(ErpData data, boolean overdues) {
        List<Object> result = new ArrayList<>();
        for (Map<String, String> order : data.table("bm_orders")) {
            Map<String, Object> row = progress(data, order);
            if (overdues ? overdue(row) : warning(row)) {
                result.add(ErpData.pick(row, "ClientName", "ClientDate", "OutAmt", "SohCode", "SodWoCode", "SodDesign",
                        "NotOutQty", "SoQty", "InQty", "OutQty"));
            }
        }
        return result;
    }

    /** Gross profit month by month against the year before (同比) and the month before (环比). */
    private static List<Map<String, Object>> compare(ErpData data, int year) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int month : months(data, year, true)) {
            BigDecimal now = profit(data, year, month);
            BigDecimal prior = profit(data, year - 1, month);
            BigDecimal before = month == 1 ? profit(data, year - 1, 12) : profit(data, year, month - 1);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MName", month + "月");
            row.put("PriorYyyy", text(prior));
            row.put("Yyyy", text(now));
            row.put("AsRate", growth(now, prior));
            row.put("LinkRate", growth(now, before));
            result.add(row);
        }
        return result;
    }

    /** The months of the year (and of the year before, with prior) that the books hold. */
    private static List<Integer> months(ErpData data, int year, boolean prior) {
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            if (has(data, year, month) || prior && has(data, year - 1, month)) {
                months.add(month);
            }
        }
        return months;
    }

    private static boolean has(ErpData data, int year, int month) {
        for (Map<String, String> row : data.table("bm_gain")) {
            LocalDate day = LocalDate.parse(row.get("Date"));
            if (day.getYear() == year && day.getMonthValue() == month) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal month(ErpData data, int year, int month, String column) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> row : data.table("bm_gain")) {
            LocalDate day = LocalDate.parse(row.get("Date"));
            if (day.getYear() == year && day.getMonthValue() == month) {
                total = total.add(new BigDecimal(row.get(column)));
            }
        }
        return total;
    }

    private static BigDecimal profit(ErpData data, int year, int month) {
        return month(data, year, month, "SellAmt").subtract(month(data, year, month, "CostAmt"));
    }

    private static BigDecimal sum(List<Map<String, String>> rows, String column) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> row : rows) {
            total = total.add(new BigDecimal(row.get(column)));
        }
        return total;
    }

    private static BigDecimal wan(BigDecimal amount) {
        return amount.divide(BigDecimal.valueOf(10000));
    }

    /** part / whole in percent with one decimal; 0 when whole is 0. */
    private static String rate(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0" : part.multiply(BigDecimal.valueOf(100)).divide(whole, 1, RoundingMode.HALF_UP).toPlainString();
    }

    /** The change from base in percent, or "-" without a base. */
    private static String growth(BigDecimal now, BigDecimal base) {
        return base.signum() == 0 ? "-" : rate(now.subtract(base), base) + "%";
    }

    private static String text(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static boolean has(String value, String wanted) {
        return wanted == null || wanted.isEmpty() || value.contains(wanted);
    }

    private static int number(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static String tr(Object... cells) {
        StringBuilder tr = new StringBuilder("<tr>");
        for (Object cell : cells) {
            tr.append("<td>").append(cell).append("</td>");
        }
        return tr.append("</tr>").toString();
    }
}
