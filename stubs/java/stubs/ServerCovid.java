/*
 * Stand-in for the web APIs that Dinno calls through InitServices (URL_DATA, URL_DATA_NEW and
 * URL_NEWS), which can't be reached from here: a small HTTP server on this machine that answers
 * every path of ApiDataCovid, computing each answer from the sample data in stubs/data.json.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtador.dinno.config.InitServices;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ServerCovid {
    private static String base;

    /**
     * Starts the server once, on a free port, and points InitServices' URL fields at it.
     */
    public static synchronized String mulai() throws IOException {
        if (base == null) {
            final JsonObject data = new JsonParser().parse(new InputStreamReader(
                    Files.newInputStream(new File("stubs/data.json").toPath()), "UTF-8")).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    jawab(exchange, data);
                }
            });
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        InitServices.URL_DATA = base;
        InitServices.URL_DATA_NEW = base + "/api/";
        InitServices.URL_NEWS = base + "/";
        return base;
    }

    private static void jawab(HttpExchange exchange, JsonObject data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonArray countries = data.getAsJsonArray("countries");
        JsonElement jawaban = null;
        if (path.equals("/")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : countries) {
                JsonObject country = e.getAsJsonObject();
                JsonObject attributes = new JsonObject();
                attributes.add("Country_Region", country.get("name"));
                attributes.add("Confirmed", country.get("confirmed"));
                attributes.add("Recovered", country.get("recovered"));
                attributes.add("Deaths", country.get("deaths"));
                list.add(bungkus("attributes", attributes));
            }
            jawaban = list;
        } else if (path.equals("/indonesia/provinsi")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("provinsi")) {
                list.add(bungkus("attributes", e));
            }
            jawaban = list;
        } else if (path.equals("/api/countries")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : countries) {
                JsonObject country = e.deepCopy().getAsJsonObject();
                country.remove("confirmed");
                country.remove("recovered");
                country.remove("deaths");
                list.add(country);
            }
            jawaban = bungkus("countries", list);
        } else if (path.startsWith("/api/countries/")) {
            String name = path.substring("/api/countries/".length());
            for (JsonElement e : countries) {
                JsonObject country = e.getAsJsonObject();
                if (country.get("name").getAsString().equalsIgnoreCase(name)) {
                    JsonObject figures = new JsonObject();
                    figures.add("confirmed", bungkus("value", country.get("confirmed")));
                    figures.add("recovered", bungkus("value", country.get("recovered")));
                    figures.add("deaths", bungkus("value", country.get("deaths")));
                    jawaban = figures;
                }
            }
        } else if (path.equals("/meninggal")) {
            long deaths = 0;
            for (JsonElement e : countries) {
                deaths += e.getAsJsonObject().get("deaths").getAsLong();
            }
            JsonObject total = new JsonObject();
            total.addProperty("name", "Total Meninggal");
            total.addProperty("value", String.valueOf(deaths));
            jawaban = total;
        } else if (path.equals("/v2/top-headlines")) {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            JsonArray articles = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("articles")) {
                JsonObject article = e.deepCopy().getAsJsonObject();
                if (article.remove("country").getAsString().equals(query.get("country"))
                        && article.remove("category").getAsString().equals(query.get("category"))) {
                    article.addProperty("urlToImage", base + article.get("urlToImage").getAsString());
                    articles.add(article);
                }
            }
            JsonObject news = new JsonObject();
            news.addProperty("status", "ok");
            news.add("articles", articles);
            jawaban = news;
        } else if (path.startsWith("/gambar/")) {
            File gambar = new File("stubs", new File(path).getName());
            if (gambar.isFile()) {
                kirim(exchange, 200, "image/png", Files.readAllBytes(gambar.toPath()));
                return;
            }
        }
        if (jawaban == null) {
            kirim(exchange, 404, "text/plain", "Not Found".getBytes("UTF-8"));
        } else {
            kirim(exchange, 200, "application/json", new Gson().toJson(jawaban).getBytes("UTF-8"));
        }
    }

    private static JsonObject bungkus(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static void kirim(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
