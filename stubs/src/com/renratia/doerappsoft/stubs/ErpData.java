/*
 * The stand-in ERP server's data: the tables of the tab-separated files in stubs/data. Each file
 * holds tables that start with a line "[name]", then a line of column names, then a row a line;
 * "#" starts a comment line. A cell "@-3" is a date three days before today (yyyy-MM-dd), so that
 * this week, this month and this year always hold rows.
 */
package com.renratia.doerappsoft.stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ErpData {

    private final Map<String, List<Map<String, String>>> tables = new TreeMap<>();

    static ErpData load(Path dir) throws IOException {
        ErpData data = new ErpData();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.tsv")) {
            for (Path file : files) {
                List<Map<String, String>> rows = null;
                String[] columns = null;
                for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    if (line.startsWith("[")) {
                        rows = new ArrayList<>();
                        data.tables.put(line.substring(1, line.indexOf(']')), rows);
                        columns = null;
                    } else if (columns == null) {
                        columns = line.split("\t");
                    } else {
                        String[] cells = line.split("\t", -1);
                        Map<String, String> row = new LinkedHashMap<>();
                        for (int i = 0; i < columns.length; i++) {
                            String cell = i < cells.length ? cells[i] : "";
                            row.put(columns[i], cell.startsWith("@") ? daysAgo(-Integer.parseInt(cell.substring(1))) : cell);
                        }
                        rows.add(row);
                    }
                }
            }
        }
        return data;
    }

    static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).toString();
    }

    /**
     * Whether a yyyy-MM-dd date falls in a period as the app names them: ThisWeek, LastWeek,
     * ThisMonth, LastMonth, ThisYear, LastYear (or 本周 上周 本月 上月 本年 去年), InOneWeek and
     * PastSevenDay (the last seven days), or a year such as 2026.
     */
    public static boolean inPeriod(String date, String period) {
        LocalDate day = LocalDate.parse(date);
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.minusDays(today.getDayOfWeek().getValue() - 1);
        switch (period) {
            case "ThisWeek": case "本周":
                return !day.isBefore(weekStart) && !day.isAfter(today);
            case "LastWeek": case "上周":
                return !day.isBefore(weekStart.minusWeeks(1)) && day.isBefore(weekStart);
            case "ThisMonth": case "本月":
                return day.getYear() == today.getYear() && day.getMonth() == today.getMonth() && !day.isAfter(today);
            case "LastMonth": case "上月":
                LocalDate lastMonth = today.minusMonths(1);
                return day.getYear() == lastMonth.getYear() && day.getMonth() == lastMonth.getMonth();
            case "ThisYear": case "本年":
                return day.getYear() == today.getYear() && !day.isAfter(today);
            case "LastYear": case "去年":
                return day.getYear() == today.getYear() - 1;
            case "InOneWeek": case "PastSevenDay":
                return day.isAfter(today.minusDays(7)) && !day.isAfter(today);
            default:
                return period.matches("\\d{4}") && day.getYear() == Integer.parseInt(period);
        }
    }

    /** A row's whole-number cell. */
    public static int num(Map<String, String> row, String column) {
        return Integer.parseInt(row.get(column));
    }

    /** The named cells of a row, in that order, as a reply object. */
    public static Map<String, Object> pick(Map<String, ?> row, String... columns) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String column : columns) {
            picked.put(column, row.get(column));
        }
        return picked;
    }

    /** The rows of a table (the live list: routes that change data change these rows). */
    public List<Map<String, String>> table(String name) {
        List<Map<String, String>> rows = tables.get(name);
        if (rows == null) {
            throw new IllegalArgumentException("no table " + name);
        }
        return rows;
    }

    /** The first row of a table whose column holds value, or null. */
    public Map<String, String> find(String name, String column, String value) {
        for (Map<String, String> row : table(name)) {
            if (value != null && value.equals(row.get(column))) {
                return row;
            }
        }
        return null;
    }
}
