// Stand-in for the shop backend, not the real server: enquiries, sending them to vendors, chat
// with unread counts, the new-enquiry and new-order counts, promotions (stored notifications) and
// push notifications (kept in the store's pushes list).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static server.Store.s;
import static server.StubServer.*;

final class Enquiries {

    static void register(StubServer s) {
        s.on("POST", "enquiry/create", Enquiries::create);
        s.on("GET", "enquiries/filter/{user}/{type}", r -> {
            JsonObject u = Users.userOf(r.p[0]);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : enquiriesOf(u)) if (s(e, "is_completed").equals("1") == r.p[1].equals("1")) l.add(e);
            return ok(array(l, e -> enquiry(e, s(u, "id"), true)));
        });
        s.on("POST", "enquiries/filterBetween", r -> {
            JsonObject u = Users.userOf(r.s("user_id").isEmpty() ? Users.adminId() : r.s("user_id"));
            String from = day(r.s("start_date")), to = day(r.s("end_date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : enquiriesOf(u)) if (s(e, "created_at").compareTo(from) >= 0 && s(e, "created_at").substring(0, 10).compareTo(to) <= 0) l.add(e);
            return ok(array(l, e -> enquiry(e, s(u, "id"), true)));
        });
        s.on("GET", "enquiries/filterBy/{mobile}/{user}", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : enquiriesOf(Users.userOf(r.p[1])))
                if (s(Users.customer(Users.customerOf(s(e, "customer_id"))), "mobile").contains(r.p[0])) l.add(e);
            return ok(array(l, e -> enquiry(e, r.p[1], true)));
        });
        s.on("GET", "enquiry/get/{id}", r -> ok(enquiry(Catalogue.row("enquiries", r.p[0], "Enquiry not found!"), Users.adminId(), true)));
        s.on("GET", "enquiry/get/{id}/{user}", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : enquiriesOf(Users.userOf(r.p[1]))) if (s(e, "id").equals(r.p[0])) l.add(e);
            return ok(array(l, e -> enquiry(e, r.p[1], true)));
        });
        s.on("GET", "enquiry/markAsCompleted/{id}", r -> {
            JsonObject e = Catalogue.row("enquiries", r.p[0], "Enquiry not found!");
            e.addProperty("is_completed", "1");
            return Orders.touch(e);
        });
        s.on("POST", "enquiry/initiateVendorEnquiry", r -> {
            JsonObject e = Catalogue.row("enquiries", r.s("enquiry_id"), "Enquiry not found!"), v = Users.vendorOf(r), ve = sentTo(e, v);
            if (ve == null) {
                ve = new JsonObject();
                ve.addProperty("enquiry_id", s(e, "id"));
                ve.addProperty("vendor_id", s(v, "id"));
                ve.addProperty("status", "0");
                store().insert("vendor_enquiries", ve);
            }
            ve.addProperty("price", r.s("price").isEmpty() ? "0" : r.s("price"));
            return ok(null);
        });
        s.on("POST", "enquiry/vendorEnquiryStatus", r -> {
            JsonObject ve = sentTo(Catalogue.row("enquiries", r.s("enquiry_id"), "Enquiry not found!"), Users.vendorOf(r));
            if (ve == null) throw new Fail("Enquiry not found!");
            ve.addProperty("status", r.s("status").equals("1") ? "1" : "-1");
            return Orders.touch(ve);
        });
        s.on("POST", "enquiry/getConversationMessages", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : store().where("messages", "enquiry_id", r.s("enquiry_id")))
                if (s(m, "from").equals(r.s("user_id")) || s(m, "to").equals(r.s("user_id"))) l.add(m);
            return ok(data(l, Enquiries::message));
        });
        s.on("POST", "enquiry/saveMessage", r -> {
            JsonObject m = new JsonObject();
            m.addProperty("enquiry_id", r.need("enquiry_id", "Enquiry not found!"));
            m.addProperty("from", r.need("from", "Sender not found!"));
            m.addProperty("to", r.need("to", "Receiver not found!"));
            m.addProperty("message", r.s("message"));
            List<byte[]> f = r.files("uploads");
            m.add("uploads", f.isEmpty() ? JsonNull.INSTANCE : store().upload(f.get(0)).get("url"));
            if (f.isEmpty() && r.s("message").trim().isEmpty()) throw new Fail("Message is empty!");
            m.addProperty("read", "0");
            store().insert("messages", m);
            return ok(message(m));
        });
        s.on("POST", "enquiry/updateCount", r -> {
            for (JsonObject m : store().where("messages", "enquiry_id", r.s("enquiry_id")))
                if (s(m, "to").equals(r.s("user_id")) && s(m, "from").equals(r.s("from_id"))) m.addProperty("read", "1");
            return ok(null);
        });
        s.on("POST", "enquiry/enquiryCount", r -> {
            JsonObject u = Users.userOf(r.s("user_id")), res = ok(null);
            JsonObject v = Users.vendorOf(s(u, "id"));
            int enquiries = 0, orders = 0;
            long seenE = (long) Store.num(s(u, "seen_enquiries")), seenO = (long) Store.num(s(u, "seen_orders"));
            for (JsonObject e : enquiriesOf(u))
                enquiries += Long.parseLong(s(v == null ? e : sentTo(e, v), "id")) > seenE && !s(e, "is_completed").equals("1") ? 1 : 0;
            if (v == null) for (JsonObject o : Orders.ordersOf(u)) orders += Long.parseLong(s(o, "id")) > seenO ? 1 : 0;
            else for (JsonObject po : store().where("purchase_orders", "vendor_id", s(v, "id")))
                orders += s(po, "role").equals("1") && Long.parseLong(s(po, "id")) > seenO ? 1 : 0;
            res.addProperty("enquiry_count", enquiries);
            res.addProperty("order_count", orders);
            return res;
        });
        s.on("POST", "enquiry/update", r -> {
            Users.userOf(r.s("user_id")).addProperty(r.s("type").equals("1") ? "seen_orders" : "seen_enquiries", String.valueOf(store().lastId()));
            return ok(null);
        });
        s.on("GET", "notifications", r -> {
            List<JsonObject> l = store().rows("notifications");
            Collections.reverse(l);
            return ok(paged(l, r.query, Enquiries::notification));
        });
        s.on("POST", "notification/create", r -> promotion(r, new JsonObject()));
        s.on("POST", "notification/edit", r -> promotion(r, Catalogue.row("notifications", r.s("id"), "Notification not found!")));
        s.on("POST", "notification/delete", r -> {
            store().delete("notifications", Catalogue.row("notifications", r.s("id"), "Notification not found!"));
            JsonObject o = new JsonObject();
            o.addProperty("success", "1");
            return o;
        });
        s.on("POST", "users/sendNotification", r -> {
            String role = r.s("receiver_role");
            if (!role.equals("2") && !role.equals("3")) throw new Fail("Select type!");
            JsonObject push = new JsonObject();
            push.addProperty("receiver_role", role);
            push.addProperty("title", r.need("title", "Subject is empty!"));
            push.addProperty("message", r.need("message", "Message is empty!"));
            JsonArray ids = new JsonArray(), tokens = new JsonArray();
            for (JsonObject u : store().where("users", "role_id", role)) {
                ids.add(s(u, "id"));
                if (!s(u, "device_id").isEmpty()) tokens.add(s(u, "device_id"));
            }
            push.add("user_ids", ids);
            push.add("tokens", tokens);
            push.addProperty("created_at", Store.now());
            store().pushes().add(push);
            return ok(null);
        });
    }

    static JsonObject create(Req r) {
        JsonObject c = Users.customerOf(r.s("customer_id")), e = new JsonObject();
        if (c == null) throw new Fail("Customer not found!");
        e.addProperty("customer_id", s(c, "id"));
        e.addProperty("is_custom_enquiry", r.s("is_custom_enquiry").equals("1") ? "1" : "0");
        e.addProperty("is_completed", "0");
        if (r.s("is_custom_enquiry").equals("1")) {
            r.need("made_by", "Select car maker!");
            Users.copy(r, e, "made_by", "year", "model", "variant", "engine", "category_id", "sub_category_id", "other_details");
            JsonArray images = new JsonArray();
            for (byte[] f : r.files("images[]")) images.add(store().upload(f));
            e.add("product_images", images);
        } else e.addProperty("product_id", s(Catalogue.row("products", r.s("product_id"), "Product not found!"), "id"));
        store().insert("enquiries", e);
        return ok(enquiry(e, s(c, "user_id"), true));
    }

    /** Newest first: all enquiries for the admin, a customer's own, those sent to a vendor and not ignored. */
    static List<JsonObject> enquiriesOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject c = Users.customerOf(s(u, "id")), v = Users.vendorOf(s(u, "id"));
        for (JsonObject e : store().rows("enquiries")) {
            JsonObject ve = v == null ? null : sentTo(e, v);
            if (s(u, "role_id").equals("1") || c != null && s(e, "customer_id").equals(s(c, "id")) || ve != null && !s(ve, "status").equals("-1")) l.add(0, e);
        }
        return l;
    }

    static JsonObject sentTo(JsonObject e, JsonObject vendor) {
        for (JsonObject ve : store().where("vendor_enquiries", "enquiry_id", s(e, "id"))) if (s(ve, "vendor_id").equals(s(vendor, "id"))) return ve;
        return null;
    }

    /** Unread messages of the enquiry sent to the viewer (by one sender, or by anyone when from is null). */
    static int unread(JsonObject e, String from, String viewer) {
        int n = 0;
        for (JsonObject m : store().where("messages", "enquiry_id", s(e, "id")))
            if (s(m, "to").equals(viewer) && s(m, "read").equals("0") && (from == null || s(m, "from").equals(from))) n++;
        return n;
    }

    /**
     * The enquiry as the viewer (a user id) sees it: its product (for a custom enquiry one built from
     * the vehicle data, category, sub-category, other_details and images), customer, vendors with their unread counts, the
     * viewer's unread count, a vendor's own status and price, and its purchase orders.
     */
    static JsonObject enquiry(JsonObject e, String viewer, boolean withPurchase) {
        JsonObject o = e.deepCopy(), c = Users.customerOf(s(e, "customer_id")), p;
        if (s(e, "is_custom_enquiry").equals("1")) {
            p = new JsonObject();
            p.add("name", JsonNull.INSTANCE);
            for (String k : new String[]{"made_by", "year", "model", "variant", "engine", "category_id", "sub_category_id", "other_details", "product_images"}) if (e.has(k)) p.add(k, e.get(k));
            o.add("product", Catalogue.product(p, false));
        } else o.add("product", Catalogue.product(store().find("products", "id", s(e, "product_id")), false));
        o.add("customer", Users.customer(c));
        o.addProperty("unread_messages", String.valueOf(unread(e, null, viewer)));
        o.addProperty("customer_unread_messaged", String.valueOf(unread(e, s(c, "user_id"), viewer)));
        JsonArray ves = new JsonArray(), counts = new JsonArray(), pos = new JsonArray();
        for (JsonObject ve : store().where("vendor_enquiries", "enquiry_id", s(e, "id"))) {
            JsonObject v = Users.vendorOf(s(ve, "vendor_id")), view = ve.deepCopy();
            view.add("vendor", Users.vendor(v));
            ves.add(view);
            counts.add(unread(e, s(v, "user_id"), viewer));
            if (s(v, "user_id").equals(viewer)) {
                o.addProperty("status", s(ve, "status"));
                o.addProperty("price", s(ve, "price"));
            }
        }
        o.add("vendor_enquiries", ves);
        o.add("vendor_unread_messages", counts);
        if (withPurchase) {
            for (JsonObject po : store().where("purchase_orders", "order_id", s(e, "id"))) if (s(po, "role").equals("2")) pos.add(Orders.purchase(po, false));
            o.add("purchase_order", pos);
        }
        return o;
    }

    static JsonObject message(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("read");
        o.addProperty("status", "0");
        return o;
    }

    /** Creates or edits a promotion: audience, title, text, expiry date and images. */
    static JsonObject promotion(Req r, JsonObject n) {
        String role = r.s("to");
        if (!role.equals("2") && !role.equals("3")) throw new Fail("Select type!");
        n.addProperty("role_id", role);
        n.addProperty("title", r.need("title", "Subject is empty!"));
        n.addProperty("description", r.need("description", "Message is empty!"));
        n.addProperty("expiry_date", day(r.s("expiry_date")));
        if (!n.has("notification_images")) n.add("notification_images", new JsonArray());
        JsonArray images = n.getAsJsonArray("notification_images");
        if (r.b.has("deleted_images"))
            for (JsonElement id : r.b.getAsJsonArray("deleted_images"))
                for (JsonElement img : images.deepCopy()) if (s(img.getAsJsonObject(), "id").equals(id.getAsString())) images.remove(img);
        for (byte[] f : r.files("images[]")) images.add(store().upload(f));
        if (!n.has("id")) store().insert("notifications", n);
        else n.addProperty("updated_at", Store.now());
        return ok(null);
    }

    static JsonObject notification(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.add("role", store().find("roles", "id", s(n, "role_id")).deepCopy());
        return o;
    }

    /** A date sent as yyyy-M-d, as yyyy-MM-dd. */
    static String day(String text) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(text.trim()));
        } catch (ParseException e) {
            throw new Fail("Select date!");
        }
    }
}
