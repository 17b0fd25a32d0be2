// Stand-in for the store's server, which cannot be had here: a small HTTP server on this machine's
// loopback address (a free port) that serves every network.ApiInterface call the app makes, from
// in-memory data seeded from stubs/store-data.json. Start it with StoreServer().start(), which
// returns the address to put in d6.AppConstants.storeUrl.
package store

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Answers the app's store requests from JSON read once from the store-data.json resource, keeping
 * reviews, users, wishlists and sessions in memory only, so anything added lasts only as long as
 * the object. start() binds a loopback HttpServer (port 0 picks a free port) and must run before
 * stop(), which reads the lateinit server. Each exchange becomes a Request, and route() matches
 * its method and path segments, where * matches any one segment, under a lock on this object so
 * route() calls never overlap. A thrown Fail is sent as its status with a code, message and
 * data.status body; route() results go out with status 200.
 */
class StoreServer {
    private val data = javaClass.getResourceAsStream("/store-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val settings = data.getAsJsonObject("settings")
    private val products = objects("products")
    private val reviews = objects("reviews").toMutableList()
    private val users = objects("users").toMutableList()
    private val wishlists = HashMap<String, ArrayList<String>>()
    private val sessions = HashMap<String, String>()
    private lateinit var server: HttpServer

    /** Serves on [port] (a free one by default) and returns the store's address. */
    fun start(port: Int = 0): String {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    private fun objects(name: String) = data.getAsJsonArray(name).map { it.asJsonObject }

    private class Fail(val status: Int, val code: String, message: String) : Exception(message)

    private class Request(val method: String, val path: List<String>, val query: Map<String, String>, val id: String?, val token: String?, val body: JsonObject?)

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = exchange.requestBody.reader().readText()
            val request = Request(
                exchange.requestMethod, uri.path.split('/').filter { it.isNotEmpty() }, query,
                exchange.requestHeaders.getFirst("id"), exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "),
                if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject
            )
            200 to synchronized(this) { route(request) }
        } catch (f: Fail) {
            f.status to JsonObject().apply {
                addProperty("code", f.code); addProperty("message", f.message)
                add("data", JsonObject().apply { addProperty("status", f.status) })
            }
        }
        val bytes = Gson().toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(r: Request): JsonElement {
        fun on(method: String, pattern: String) = r.method == method && pattern.split('/').let { p ->
            p.size == r.path.size && p.indices.all { p[it] == "*" || p[it] == r.path[it] }
        }
        val at = { i: Int -> r.path[i] }
        return when {
            on("GET", "products") -> page(products.filter { !it.has("parent") }.map { card(it, r.query["user_id"]) }, r)
            on("GET", "products/categories") -> categories()
            on("GET", "posts/categories") -> JsonArray().apply {
                data.getAsJsonArray("blog_categories").filter { it.asJsonObject.str("name").contains(r.query["search"].orEmpty(), true) }.forEach(::add)
            }
            on("GET", "products/*") -> card(product(at(1)))
            on("GET", "products/*/rewards") -> rewards((price(product(at(1))) * settings.num("points_per_dollar")).toInt())
            on("GET", "products/*/reviews") -> page(reviewsOf(product(at(1)).str("postId")), r)
            on("GET", "products/*/reviews/rating") -> rating(product(at(1)).str("postId"))
            on("POST", "products/*/reviews") -> submitReview(product(at(1)).str("postId"), body(r))
            on("GET", "products/*/variations") -> array(products.filter { it.str("parent") == at(1) }.map(::card))
            on("GET", "products/*/related") -> product(at(1)).let { p ->
                array(products.filter { it != p && !it.has("parent") && it.num("category") == p.num("category") }.map(::card))
            }
            on("GET", "countries") -> JsonObject().apply {
                add("countries", array(objects("countries").filter { r.query["code"].isNullOrEmpty() || it.str("code") == r.query["code"] }))
            }
            on("GET", "rewards/*") -> rewards(user(at(1)).num("points").toInt())
            on("POST", "rewards/discount/*") -> discount(at(2), body(r))
            on("POST", "cart/*/verify") -> verify(at(1), body(r))
            on("POST", "shipping/methods/*") -> shippingMethods(body(r))
            on("POST", "users/*/shipping") -> profile(details(r, at(1), "shipping"))
            on("POST", "users/*/billing") -> profile(details(r, at(1), "billing"))
            on("POST", "wishlist/*") -> wishlistOf(r).apply {
                product(at(1))
                if (contains(at(1))) throw Fail(409, "already_in_wishlist", "Product ${at(1)} is already in the wishlist")
                add(at(1))
            }.let(::strings)
            on("DELETE", "wishlist/*") -> wishlistOf(r).apply {
                if (!remove(at(1))) throw Fail(404, "not_in_wishlist", "Product ${at(1)} is not in the wishlist")
            }.let(::strings)
            on("GET", "dashboard") -> JsonObject().apply {
                addProperty("product_count", products.count { !it.has("parent") })
                add("featured", array(products.filter { it.has("featured") }.map(::card)))
            }
            on("GET", "users/*") -> profile(signedIn(r, at(1)))
            on("GET", "users/*/cookies") -> signedIn(r, at(1)).let { u ->
                strings(listOf("session=${r.token}", "user=${u.str("id")}"))
            }
            on("POST", "login") -> body(r).let { b ->
                val u = users.find { it.str("email") == b.str("email") } ?: throw Fail(404, "invalid_email", "Unknown email address")
                if (u.str("password") != b.str("password")) throw Fail(403, "incorrect_password", "The password is incorrect")
                profile(u, newSession(u))
            }
            on("POST", "register") -> body(r).let { b ->
                if (listOf("email", "password", "name").any { b.str(it).isEmpty() }) throw Fail(400, "missing_fields", "Email, password and name are required")
                if (users.any { it.str("email") == b.str("email") }) throw Fail(409, "existing_user_email", "That email is already registered")
                val u = JsonObject().apply {
                    addProperty("id", ((users.maxOf { it.str("id").toInt() }) + 1).toString())
                    listOf("email", "password", "name").forEach { addProperty(it, b.str(it)) }
                    addProperty("points", 0)
                }
                users.add(u)
                profile(u, newSession(u))
            }
            on("GET", "settings") -> settings
            on("GET", "init") -> JsonObject().apply {
                addProperty("name", settings.str("name"))
                addProperty("product_count", products.count { !it.has("parent") })
                addProperty("category_count", data.getAsJsonArray("categories").size())
            }
            on("GET", "default-data") -> JsonObject().apply {
                addProperty("currency", settings.str("currency"))
                addProperty("default_country", settings.str("default_country"))
                add("categories", categories())
            }
            on("POST", "apps") -> sessionUser(r).let { u -> array(objects("apps").filter { it.str("owner") == u.str("id") }) }
            on("POST", "logout") -> sessionUser(r).let {
                sessions.remove(r.token)
                JsonObject().apply { addProperty("logged_out", true) }
            }
            else -> throw Fail(404, "rest_no_route", "No route for ${r.method} /${r.path.joinToString("/")}")
        }
    }

    private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.num(name: String) = get(name)?.asDouble ?: 0.0
    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }
    private fun strings(items: List<String>) = JsonArray().apply { items.forEach(::add) }
    private fun money(value: Double) = settings.str("currency") + "%.2f".format(value)
    private fun body(r: Request) = r.body ?: throw Fail(400, "missing_body", "A JSON body is required")

    private fun product(id: String) = products.find { it.str("postId") == id } ?: throw Fail(404, "invalid_product_id", "No product $id")
    private fun user(id: String) = users.find { it.str("id") == id } ?: throw Fail(404, "invalid_user_id", "No user $id")
    private fun price(p: JsonObject) = p.str("salePrice").ifEmpty { p.str("regularPrice") }.toDouble()

    private fun page(items: List<JsonElement>, r: Request): JsonArray {
        val perPage = r.query["per_page"]?.toInt() ?: 10
        val page = r.query["page"]?.toInt() ?: 1
        return array(items.drop((page - 1) * perPage).take(perPage))
    }

    /** A product as the app's cards read it, with its prices, stock, rating and wishlist flag worked out. */
    private fun card(p: JsonObject, userId: String? = null) = p.deepCopy().apply {
        val regular = p.str("regularPrice").toDouble()
        val onSale = p.str("salePrice").isNotEmpty()
        val stock = p.num("stockCount").toInt()
        val rated = reviewsOf(p.str("postId"))
        addProperty("key", p.str("postId"))
        addProperty("price", price(p).toString())
        addProperty("originalPrice", money(regular))
        addProperty("priceText", money(regular))
        addProperty("onSale", onSale)
        addProperty("hasDiscount", onSale)
        if (onSale) {
            addProperty("salePrice", money(price(p)))
            addProperty("salePriceText", money(price(p)))
            addProperty("discount", Math.round((regular - price(p)) * 100 / regular).toString())
            addProperty("discountType", 1)
        }
        addProperty("salePriceFormatted", p.str("type"))
        addProperty("selected", p.has("featured"))
        addProperty("enabled", true)
        addProperty("expanded", wishlists[userId]?.contains(p.str("postId")) == true)
        addProperty("stockStatus", if (stock > 0) "In stock" else "Out of stock")
        addProperty("displayMode", 1)
        addProperty("showOffer", rated.isNotEmpty())
        addProperty("count", rated.size)
        addProperty("rating", if (rated.isEmpty()) "" else "%.1f".format(rated.map { it.num("rating") }.average()))
        add("images", JsonArray().apply { add(JsonObject().apply { addProperty("src", "products/${p.str("postId")}.png") }) })
    }

    private fun categories() = array(data.getAsJsonArray("categories").map { c ->
        c.asJsonObject.deepCopy().apply {
            addProperty("count", products.count { !it.has("parent") && it.num("category") == c.asJsonObject.num("id") })
        }
    })

    private fun reviewsOf(productId: String) = reviews.filter { it.str("product_id") == productId }

    private fun rating(productId: String) = JsonObject().apply {
        val rated = reviewsOf(productId)
        addProperty("count", rated.size)
        addProperty("average", if (rated.isEmpty()) 0.0 else rated.map { it.num("rating") }.average())
        (1..5).forEach { star -> addProperty("stars_$star", rated.count { it.num("rating").toInt() == star }) }
    }

    private fun submitReview(productId: String, b: JsonObject): JsonObject {
        val stars = b.get("rating")?.asDouble?.toInt() ?: 0
        if (stars !in 1..5) throw Fail(400, "invalid_rating", "Rating must be 1 to 5")
        if (b.str("review").isEmpty() || b.str("reviewer").isEmpty()) throw Fail(400, "missing_fields", "Reviewer and review are required")
        return JsonObject().apply {
            addProperty("product_id", productId); addProperty("reviewer", b.str("reviewer"))
            addProperty("rating", stars); addProperty("review", b.str("review"))
            reviews.add(this)
        }
    }

    private fun rewards(points: Int) = JsonObject().apply {
        addProperty("points", points)
        addProperty("value", points * settings.num("point_value"))
    }

    /** Turns [b]'s points into a discount under [code], at most the user's points and the cart total. */
    private fun discount(code: String, b: JsonObject): JsonArray {
        val held = user(b.str("user_id")).num("points").toInt()
        val points = b.num("points").toInt()
        if (points <= 0 || points > held) throw Fail(400, "invalid_points", "Points must be between 1 and $held")
        val amount = minOf(points * settings.num("point_value"), b.num("cart_total"))
        return array(listOf(JsonObject().apply { addProperty("code", code); addProperty("amount", amount) }))
    }

    private fun verify(cartId: String, b: JsonObject) = JsonObject().apply {
        val unavailable = b.getAsJsonArray("items").map { it.asJsonObject }.filter { item ->
            products.find { it.str("postId") == item.str("product_id") }?.let { it.num("stockCount") < item.num("quantity") } ?: true
        }.map { it.str("product_id") }
        addProperty("cart_id", cartId)
        addProperty("valid", unavailable.isEmpty())
        add("unavailable", strings(unavailable))
    }

    private fun shippingMethods(b: JsonObject): JsonArray {
        val free = b.num("cart_total") >= settings.num("free_shipping_over")
        return array(objects("shipping_methods").filter { m -> m.getAsJsonArray("countries").any { it.asString == b.str("country") } }.map { m ->
            JsonObject().apply {
                addProperty("id", m.str("id")); addProperty("title", m.str("title"))
                addProperty("cost", if (free && m.str("id") == "flat_rate") 0.0 else m.num("cost"))
            }
        })
    }

    /** Stores the body's fields as the user's [kind] address; billing is named by the id header. */
    private fun details(r: Request, pathId: String, kind: String): JsonObject {
        val u = user(if (kind == "billing") r.id ?: pathId else pathId)
        val fields = body(r).deepCopy().apply { remove("user_id") }
        if (fields.size() == 0) throw Fail(400, "missing_fields", "No $kind fields given")
        u.add(kind, fields)
        return u
    }

    private fun wishlistOf(r: Request): ArrayList<String> {
        val id = r.id ?: throw Fail(401, "missing_user", "No user given")
        return wishlists.getOrPut(user(id).str("id")) { ArrayList() }
    }

    private fun newSession(u: JsonObject) = UUID.randomUUID().toString().also { sessions[it] = u.str("id") }

    private fun sessionUser(r: Request) = sessions[r.token]?.let(::user) ?: throw Fail(401, "invalid_token", "Not signed in")

    /** The user [id], read with that user's session token or by that user's own id header. */
    private fun signedIn(r: Request, id: String): JsonObject {
        val u = user(id)
        if (sessions[r.token] != id && !(r.token == null && r.id == id)) throw Fail(401, "invalid_token", "Not signed in as user $id")
        return u
    }

    private fun profile(u: JsonObject, token: String? = null) = JsonObject().apply {
        listOf("id", "email", "name").forEach { addProperty(it, u.str(it)) }
        token?.let { addProperty("token", it) }
        u.get("billing")?.let { add("billing", it) }
        u.get("shipping")?.let { add("shipping", it) }
    }
}
