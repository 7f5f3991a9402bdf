/*
 * The stand-in ERP server's Login and Sys paths: account sets, registration of a contact, login
 * with its session cookie, password change and the home screen's adverts.
 */
package com.renratia.doerappsoft.stubs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LoginRoutes {

    static void register(ErpServer server) {
        ErpData data = server.data;
        server.route("Login/GetAccountList", true, (path, p) -> {
            List<Object> sets = new ArrayList<>();
            for (Map<String, String> row : data.table("accounts")) {
                Map<String, Object> set = new LinkedHashMap<>();
                set.put("Id", row.get("Id"));
                set.put("Name", row.get("Name"));
                sets.add(set);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("CompanyName", data.table("company").get(0).get("Name"));
            result.put("AccountSet", sets);
            return ErpServer.ok(result);
        });
        server.route("Login/AddContacts", true, (path, p) -> {
            String token = md5(p.get("cellPhone") + "-" + p.get("contacts") + "-" + p.get("companyName") + "-YOUR_TOKEN_SALT");
            if (!token.equals(p.get("token"))) {
                return ErpServer.fail("校验失败");
            }
            if (data.find("contacts", "CellPhone", p.get("cellPhone")) != null) {
                return ErpServer.fail("该手机号已登记");
            }
            Map<String, String> contact = new LinkedHashMap<>();
            contact.put("CellPhone", p.get("cellPhone"));
            contact.put("Contacts", p.get("contacts"));
            contact.put("CompanyName", p.get("companyName"));
            data.table("contacts").add(contact);
            return ErpServer.ok(null);
        });
        server.route("Login/Login", true, (path, p) -> {
            Map<String, String> user = data.find("users", "UserId", p.get("userId"));
            if (user == null || !user.get("Password").equals(p.get("password"))
                    || data.find("accounts", "Id", p.get("accountId")) == null) {
                return ErpServer.fail("错误的用户名或密码");
            }
            server.openSession(user.get("UserId"));
            return ErpServer.ok(user.get("Name"));
        });
        server.route("Sys/ChangePassword", true, (path, p) -> {
            Map<String, String> user = data.find("users", "UserId", p.get("userId"));
            if (user == null || !user.get("Password").equals(p.get("oldPasswd"))) {
                return ErpServer.fail("原密码错误");
            }
            user.put("Password", p.get("newPasswd"));
            return ErpServer.ok(null);
        });
        server.route("Login/GetAppAdverts", false, (path, p) -> {
            List<Object> adverts = new ArrayList<>();
            for (Map<String, String> row : data.table("adverts")) {
                Map<String, Object> advert = new LinkedHashMap<>();
                advert.put("Image", "http://" + server.host.get() + "/Content/" + row.get("File"));
                adverts.add(advert);
            }
            return ErpServer.ok(adverts);
        });
        server.route("Content/", true, (path, p) -> new ErpServer.Raw("image/png",
                Files.readAllBytes(server.home.resolve("adverts").resolve(path.substring(path.lastIndexOf('/') + 1)))));
    }

    /** The token check, as the app's TokenUtils makes it: MD5 hex of the UTF-8 text. */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
