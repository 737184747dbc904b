// Stand-in for the shop backend, not the real server: categories, sub-categories, promo codes,
// products (catalogue, vendors' offers, approval, filter), compatible products and scrap parts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.num;
import static server.Store.s;
import static server.StubServer.*;

final class Catalogue {

    static final String[] PRODUCT = {"name", "part_number", "brand", "description", "made_by", "model", "variant", "year", "engine",
            "sale_price", "unit_price", "quantity", "category_id", "sub_category_id", "vin_number", "active", "is_block_listed"};
    static final String[] PROMO = {"code", "valid_from", "valid_to", "discount_percent", "max_cashback", "min_purchase"};

    static void register(StubServer s) {
        s.on("GET", "categories", r -> {
            JsonObject o = new JsonObject();
            o.add("data", store().db.get("category").deepCopy());
            return ok(o);
        });
        s.on("POST", "category/create", r -> {
            JsonObject c = named(store().db.getAsJsonArray("category"), r.need("name", "Name is empty.!"), null);
            subCategories().add(s(c, "id"), new JsonArray());
            return ok(null);
        });
        s.on("POST", "category/edit", r -> {
            named(store().db.getAsJsonArray("category"), r.need("name", "Name is empty.!"), find(store().db.getAsJsonArray("category"), r.s("id")));
            return ok(null);
        });
        s.on("POST", "category/delete", r -> {
            store().db.getAsJsonArray("category").remove(find(store().db.getAsJsonArray("category"), r.s("id")));
            subCategories().remove(r.s("id"));
            return ok(null);
        });
        s.on("GET", "subcategories", r -> {
            JsonObject all = subCategories().deepCopy();
            for (JsonElement c : store().db.getAsJsonArray("category"))
                if (!all.has(s(c.getAsJsonObject(), "id"))) all.add(s(c.getAsJsonObject(), "id"), new JsonArray());
            return ok(all);
        });
        s.on("POST", "subcategory/create", r -> {
            find(store().db.getAsJsonArray("category"), r.s("category_id"));
            if (!subCategories().has(r.s("category_id"))) subCategories().add(r.s("category_id"), new JsonArray());
            named(subCategories().getAsJsonArray(r.s("category_id")), r.need("name", "Name is empty.!"), null);
            return ok(null);
        });
        s.on("POST", "subcategory/edit", r -> {
            JsonArray list = listOf(r.s("id"));
            named(list, r.need("name", "Name is empty.!"), find(list, r.s("id")));
            return ok(null);
        });
        s.on("POST", "subcategory/delete", r -> {
            JsonArray list = listOf(r.s("id"));
            list.remove(find(list, r.s("id")));
            return ok(null);
        });
        s.on("GET", "promocodes", r -> ok(data(store().rows("promocodes"), JsonObject::deepCopy)));
        s.on("POST", "promocode/create", r -> promo(r, new JsonObject()));
        s.on("POST", "promocode/edit", r -> promo(r, row("promocodes", r.s("id"), "Promo code not found!")));
        s.on("POST", "promocode/delete", r -> {
            store().delete("promocodes", row("promocodes", r.s("id"), "Promo code not found!"));
            return ok(null);
        });
        s.on("POST", "products", Catalogue::list);
        s.on("POST", "products/waitingForApproval", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : store().rows("products")) if (waiting(p)) l.add(0, p);
            return ok(paged(l, r.s("page"), p -> product(p, true)));
        });
        s.on("POST", "products/filter", Catalogue::filter);
        s.on("GET", "product/get/{id}/{role}", r -> {
            JsonObject p = store().find("products", "id", r.p[0]);
            return ok(array(p == null ? List.of() : List.of(p), o -> product(o, true)));
        });
        s.on("GET", "product/partNumbers", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : store().rows("products")) if (!s(p, "part_number").isEmpty() && !waiting(p)) l.add(p);
            return ok(array(l, p -> product(p, false)));
        });
        s.on("POST", "product/add", Catalogue::add);
        s.on("POST", "product/edit", Catalogue::edit);
        s.on("POST", "product/delete", Catalogue::delete);
        s.on("GET", "product/compatibleProductsOf/{id}", r -> ok(array(compatibles(r.p[0]), p -> product(p, false))));
        s.on("POST", "product/compatibleProduct", r -> {
            String id = row("products", r.s("product_id"), "Product not found!").get("id").getAsString();
            for (JsonElement e : r.b.getAsJsonArray("compatible_product_ids")) {
                JsonObject c = row("products", e.getAsString(), "Product not found!");
                if (c.get("id").getAsString().equals(id) || compatibles(id).contains(c)) continue;
                JsonObject link = new JsonObject();
                link.addProperty("product_id", id);
                link.addProperty("compatible_product_id", s(c, "id"));
                store().insert("compatibles", link);
            }
            return ok(null);
        });
        s.on("POST", "product/removeCompatibleProduct", r -> {
            for (JsonObject l : store().where("compatibles", "product_id", r.s("product_id")))
                if (s(l, "compatible_product_id").equals(r.s("compatible_product_id"))) {
                    store().delete("compatibles", l);
                    return ok(null);
                }
            throw new Fail("Compatible product not found!");
        });
        s.on("GET", "scrapCarParts/{product}/{user}", r -> {
            JsonObject u = Users.userOf(r.p[1]), v = Users.vendorOf(r.p[1]);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store().where("scrap_parts", "product_id", r.p[0]))
                if (s(u, "role_id").equals("1") || v != null && s(o, "vendor_id").equals(s(v, "id"))) l.add(o);
            return ok(array(l, JsonObject::deepCopy));
        });
        s.on("POST", "scrapCarPart/create", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("vendor_id", s(Users.vendorOf(r), "id"));
            row("products", r.s("product_id"), "Product not found!");
            Users.copy(r, o, "product_id", "vin_number");
            o.addProperty("name", r.need("name", "Name is empty!"));
            store().insert("scrap_parts", o);
            return ok(o.deepCopy());
        });
        s.on("POST", "scrapCarPart/edit", r -> {
            row("scrap_parts", r.s("id"), "Scrap part not found!").addProperty("name", r.need("name", "Name is empty!"));
            return ok(null);
        });
        s.on("POST", "scrapCarPart/delete", r -> {
            store().delete("scrap_parts", row("scrap_parts", r.s("id"), "Scrap part not found!"));
            return ok(null);
        });
    }

    static JsonObject subCategories() { return store().db.getAsJsonObject("sub_category"); }

    /** The sub-category list that holds this id. */
    static JsonArray listOf(String id) {
        for (Map.Entry<String, JsonElement> e : subCategories().entrySet())
            for (JsonElement c : e.getValue().getAsJsonArray()) if (s(c.getAsJsonObject(), "id").equals(id)) return e.getValue().getAsJsonArray();
        throw new Fail("Sub category not found!");
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail("Category not found!");
    }

    /** Names an entry of the list (a new one when entry is null), refusing a name already there. */
    static JsonObject named(JsonArray list, String name, JsonObject entry) {
        for (JsonElement e : list)
            if (e != entry && s(e.getAsJsonObject(), "name").equalsIgnoreCase(name)) throw new Fail("Name already present in list!");
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("id", store().nextId());
            list.add(entry);
        }
        entry.addProperty("name", name);
        return entry;
    }

    static JsonObject row(String table, String id, String missing) {
        JsonObject o = store().find(table, "id", id);
        if (o == null) throw new Fail(missing);
        return o;
    }

    static JsonObject promo(Req r, JsonObject p) {
        String code = r.need("code", "promoCode is empty.!");
        for (JsonObject o : store().where("promocodes", "code", code)) if (o != p) throw new Fail("Promo code already exists!");
        try {
            Double.parseDouble(r.s("discount_percent"));
        } catch (NumberFormatException e) {
            throw new Fail("Discount is empty.!");
        }
        Users.copy(r, p, PROMO);
        if (!p.has("id")) store().insert("promocodes", p);
        return ok(null);
    }

    /** A vendor's offers (role 2), the approved catalogue (admin, newest first) or what customers may buy. */
    static JsonObject list(Req r) {
        JsonObject u = store().find("users", "id", r.s("user_id"));
        String role = u == null ? r.s("role_id") : s(u, "role_id");
        if (role.equals("2")) {
            JsonObject v = Users.vendorOf(r.s("user_id"));
            return ok(paged(v == null ? List.of() : store().where("product_vendors", "vendor_id", s(v, "id")), r.s("page"), Catalogue::offer));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : store().rows("products")) if (role.equals("1") ? !waiting(p) : sellable(p)) l.add(role.equals("1") ? 0 : l.size(), p);
        return ok(paged(l, r.s("page"), p -> product(p, true)));
    }

    static JsonObject filter(Req r) {
        boolean active = r.s("active").equals("true") || r.s("active").equals("1");
        List<JsonObject> hits = new ArrayList<>(), more = new ArrayList<>();
        JsonObject u = store().find("users", "id", r.s("user_id")), v = s(u, "role_id").equals("2") ? Users.vendorOf(s(u, "id")) : null;
        for (JsonObject p : store().rows("products"))
            if ((!active || sellable(p)) && matches(p, r, v == null ? p : offer(s(p, "id"), s(v, "id")))) hits.add(p);
        if (v != null) {
            List<JsonObject> offers = new ArrayList<>();
            for (JsonObject o : store().where("product_vendors", "vendor_id", s(v, "id")))
                if (hits.contains(store().find("products", "id", s(o, "product_id")))) offers.add(o);
            return ok(array(offers, Catalogue::offer));
        }
        if (r.s("with_compatible").equals("1"))
            for (JsonObject p : hits)
                for (JsonObject c : compatibles(s(p, "id"))) if (!hits.contains(c) && !more.contains(c) && (!active || sellable(c))) more.add(c);
        JsonObject res = new JsonObject();
        res.add("products", data(hits, p -> product(p, true)));
        res.add("compatible_products", data(more, p -> product(p, true)));
        return ok(res);
    }

    /** Whether the product matches the filter; the price compared is the priced row's (a vendor's own offer). */
    static boolean matches(JsonObject p, Req r, JsonObject priced) {
        for (String k : new String[]{"made_by", "model", "year", "variant", "engine", "category_id", "sub_category_id"})
            if (!r.s(k).isEmpty() && !r.s(k).equals(s(p, k))) return false;
        String key = r.s("search_key"), price = s(priced, "sale_price");
        if (!has(s(p, "part_number"), r.s("Part_number")) || !has(s(p, "brand"), r.s("brand"))) return false;
        if (!key.isEmpty() && !has(s(p, "name") + " " + s(p, "part_number") + " " + s(p, "brand") + " " + s(p, "description"), key)) return false;
        if (!r.s("min_price").isEmpty() && num(price) < num(r.s("min_price"))) return false;
        if (!r.s("max_price").isEmpty() && num(price) > num(r.s("max_price"))) return false;
        return r.s("vendor_id").isEmpty() || offer(s(p, "id"), r.s("vendor_id")) != null;
    }

    static boolean has(String text, String part) { return text.toLowerCase().contains(part.trim().toLowerCase()); }

    static boolean waiting(JsonObject p) { return s(p, "is_block_listed").equals("1"); }

    static boolean sellable(JsonObject p) { return s(p, "active").equals("1") && !waiting(p); }

    static JsonObject offer(String productId, String vendorId) {
        for (JsonObject o : store().where("product_vendors", "product_id", productId)) if (s(o, "vendor_id").equals(vendorId)) return o;
        return null;
    }

    static List<JsonObject> compatibles(String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject link : store().where("compatibles", "product_id", id)) l.add(store().find("products", "id", s(link, "compatible_product_id")));
        return l;
    }

    /**
     * Admin: a new catalogue product (part numbers are unique). Vendor: an offer of the product with
     * this part number, or else a new product that waits for approval with the vendor's offer.
     */
    static JsonObject add(Req r) {
        JsonObject u = Users.userOf(r.s("user_id")), p = r.s("part_number").isEmpty() ? null : store().find("products", "part_number", r.s("part_number"));
        if (r.s("name").trim().isEmpty()) return refuse("Product name is empty!");
        if (!s(u, "role_id").equals("2")) {
            if (p != null) return refuse("Part number already exists!");
            store().insert("products", fill(r, new JsonObject()));
            return ok(null);
        }
        JsonObject v = Users.vendorOf(r);
        if (p == null) {
            p = fill(r, new JsonObject());
            p.addProperty("quantity", "");
            store().insert("products", p);
        } else if (offer(s(p, "id"), s(v, "id")) != null) return refuse("You already sell this product!");
        JsonObject o = new JsonObject();
        o.addProperty("product_id", s(p, "id"));
        o.addProperty("vendor_id", s(v, "id"));
        Users.copy(r, o, "sale_price", "unit_price", "quantity");
        store().insert("product_vendors", o);
        return ok(null);
    }

    /** Admin: edits, enables, disables or approves the product. Vendor: changes its offer's price and quantity. */
    static JsonObject edit(Req r) {
        JsonObject u = Users.userOf(r.s("user_id")), p = store().find("products", "id", r.s("product_id"));
        if (p == null) return refuse("Product not found!");
        if (s(u, "role_id").equals("2")) {
            JsonObject o = offer(s(p, "id"), s(Users.vendorOf(r), "id"));
            if (o == null) return refuse("You do not sell this product!");
            Users.copy(r, o, "sale_price", "unit_price", "quantity");
            o.addProperty("updated_at", Store.now());
            return ok(null);
        }
        JsonObject same = r.s("part_number").isEmpty() ? null : store().find("products", "part_number", r.s("part_number"));
        if (same != null && same != p) return refuse("Part number already exists!");
        JsonArray images = p.getAsJsonArray("product_images");
        if (r.b.has("deleted_images"))
            for (JsonElement id : r.b.getAsJsonArray("deleted_images"))
                for (JsonElement img : images.deepCopy()) if (s(img.getAsJsonObject(), "id").equals(id.getAsString())) images.remove(img);
        fill(r, p).addProperty("updated_at", Store.now());
        return ok(null);
    }

    /** Copies the sent product fields and adds the uploaded images. */
    static JsonObject fill(Req r, JsonObject p) {
        Users.copy(r, p, PRODUCT);
        if (!p.has("product_images")) p.add("product_images", new JsonArray());
        for (byte[] f : r.files("images[]")) p.getAsJsonArray("product_images").add(store().upload(f));
        return p;
    }

    /** product/add and product/edit refusals: the app shows result.product. */
    static JsonObject refuse(String message) {
        JsonObject o = failure(message), res = new JsonObject();
        res.addProperty("product", message);
        o.add("result", res);
        return o;
    }

    /** Admin: deletes a product nobody ordered or asked about. Vendor: withdraws its offer. */
    static JsonObject delete(Req r) {
        JsonObject u = Users.userOf(r.s("user_id")), p = store().find("products", "id", r.s("product_id"));
        String message = null;
        if (p == null) message = "Product not found!";
        else if (s(u, "role_id").equals("2")) {
            JsonObject o = offer(s(p, "id"), s(Users.vendorOf(r), "id"));
            if (o == null) message = "You do not sell this product!";
            else store().delete("product_vendors", o);
            if (o != null && waiting(p) && store().where("product_vendors", "product_id", s(p, "id")).isEmpty()) store().delete("products", p);
        } else if (!store().where("enquiries", "product_id", s(p, "id")).isEmpty() || Orders.ordered(s(p, "id")))
            message = "Product is ordered or enquired, disable it instead!";
        else {
            store().delete("products", p);
            for (String t : new String[]{"product_vendors", "scrap_parts", "compatibles"})
                store().table(t).deepCopy().forEach(e -> {
                    if (s(e.getAsJsonObject(), "product_id").equals(s(p, "id")) || s(e.getAsJsonObject(), "compatible_product_id").equals(s(p, "id")))
                        store().delete(t, e.getAsJsonObject());
                });
        }
        if (message == null) return ok(null);
        JsonObject o = failure(message);
        o.addProperty("result", message);
        return o;
    }

    /** Units for sale: the product's own quantity when it has one, else the sum of the vendors' offers. */
    static int stock(JsonObject p) {
        try {
            return Integer.parseInt(s(p, "quantity"));
        } catch (NumberFormatException e) {
            int n = 0;
            for (JsonObject o : store().where("product_vendors", "product_id", s(p, "id"))) n += (int) num(s(o, "quantity"));
            return n;
        }
    }

    /** Takes units out of stock (negative: puts them back). */
    static void take(JsonObject p, int n) {
        if (s(p, "quantity").matches("-?\\d+")) {
            p.addProperty("quantity", String.valueOf(stock(p) - n));
            return;
        }
        for (JsonObject o : store().where("product_vendors", "product_id", s(p, "id"))) {
            int q = (int) num(s(o, "quantity")), t = n < 0 ? n : Math.min(n, q);
            o.addProperty("quantity", String.valueOf(q - t));
            if ((n -= t) == 0) return;
        }
    }

    /** A master-data entry by id ({id, name} or {id, year}); a bare {id} when the id is not there. */
    static JsonObject master(String key, String id) {
        JsonElement m = store().db.get(key);
        List<JsonElement> lists = new ArrayList<>();
        if (m.isJsonArray()) lists.add(m);
        else for (Map.Entry<String, JsonElement> e : m.getAsJsonObject().entrySet()) lists.add(e.getValue());
        for (JsonElement l : lists) for (JsonElement e : l.getAsJsonArray()) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject().deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    static JsonObject product(JsonObject p, boolean vendors) {
        JsonObject o = p.deepCopy();
        o.add("vehicle_make", master("vehicle_makers", s(p, "made_by")));
        o.add("vehicle_model", master("vehicle_models", s(p, "model")));
        o.add("vehicle_year", master("vehicle_years", s(p, "year")));
        o.add("vehicle_variant", master("vehicle_variants", s(p, "variant")));
        o.add("vehicle_engine", master("vehicle_engine", s(p, "engine")));
        o.add("category", master("category", s(p, "category_id")));
        o.add("sub_category", master("sub_category", s(p, "sub_category_id")));
        o.addProperty("quantity", String.valueOf(stock(p)));
        if (!o.has("product_images")) o.add("product_images", new JsonArray());
        if (vendors) o.add("product_vendors", array(store().where("product_vendors", "product_id", s(p, "id")), Catalogue::offer));
        return o;
    }

    /** A vendor's offer with its product and vendor; active follows the product's approval. */
    static JsonObject offer(JsonObject o) {
        JsonObject v = o.deepCopy(), p = store().find("products", "id", s(o, "product_id"));
        for (String k : new String[]{"name", "part_number", "active"}) v.addProperty(k, s(p, k));
        v.add("product", product(p, false));
        v.add("vendor", Users.vendor(Users.vendorOf(s(o, "vendor_id"))));
        return v;
    }
}
