package com.mirerio.cspublic.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * 替身: App 服务器 (http://service.example:8181/) 的登录接口, 在本机运行.
 * POST /app/login 表单 username, password(MD5) 对照 stubs/accounts.properties 回答 YLResult 的 JSON, 其余 404.
 */
public class StubServer {

    final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String json = null;
        if ("POST".equals(exchange.getRequestMethod()) && "/app/login".equals(exchange.getRequestURI().getPath())) {
            Properties form = new Properties();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.setProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            json = login(form.getProperty("username", ""), form.getProperty("password", ""));
        }
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // 账号存在且密码相符才成功
    static String login(String username, String password) throws IOException {
        Properties accounts = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "accounts.properties"))) {
            accounts.load(reader);
        }
        String hash = accounts.getProperty(username);
        if (hash == null) {
            return "{\"success\":false,\"errorMessage\":\"账号不存在\"}";
        }
        if (!hash.equals(password)) {
            return "{\"success\":false,\"errorMessage\":\"密码错误\"}";
        }
        return "{\"success\":true}";
    }

}
