// Stand-in for the shop backend, not the real server: orders and their status, return and
// shipment, purchase orders, vendor payments and dues, and the admin dashboard.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.Store.num;
import static server.Store.s;
import static server.StubServer.*;

final class Orders {

    static final String CANCELLED = "3";

    static void register(StubServer s) {
        s.on("POST", "order/create", Orders::create);
        s.on("GET", "orders/{user}", r -> ok(data(ordersOf(Users.userOf(r.p[0])), o -> order(o, true))));
        s.on("GET", "order/{id}/{user}", r -> ok(array(List.of(order(r.p[0])), o -> order(o, true))));
        s.on("POST", "order/cancel", r -> {
            JsonObject o = order(r.s("order_id"));
            if (!status(o).matches("created|processing")) throw new Fail("This order can not be cancelled now!");
            setStatus(o, CANCELLED);
            o.addProperty("cancel_reason", r.s("cancel_reason"));
            return ok(null);
        });
        s.on("POST", "order/updateOrderStatus", r -> {
            JsonObject o = order(r.s("order_id"));
            if (store().find("order_statuses", "id", r.s("status_id")) == null) throw new Fail("Select status!");
            setStatus(o, r.s("status_id"));
            if (r.b.has("rr_payment_ref")) o.addProperty("payment_ref_no", r.s("rr_payment_ref"));
            if (r.b.has("cancel_reason")) o.addProperty("cancel_reason", r.s("cancel_reason"));
            return ok(null);
        });
        s.on("POST", "order/updateRROption", r -> {
            JsonObject o = order(r.s("order_id"));
            if (!status(o).equals("delivered")) throw new Fail("Return & replacement is only for delivered orders!");
            o.addProperty("rr_opted", "1");
            return touch(o);
        });
        s.on("POST", "order/updateRRStatus", r -> {
            JsonObject o = order(r.s("order_id"));
            if (s(o, "rr_opted").isEmpty()) throw new Fail("Return & replacement is not opted for this order!");
            if (!r.s("rr_status").matches("[1-9]\\d*")) throw new Fail("Select status!");
            o.addProperty("rr_status", r.s("rr_status"));
            if (r.b.has("rr_payment_ref")) o.addProperty("payment_ref_no", r.s("rr_payment_ref"));
            return touch(o);
        });
        s.on("POST", "order/updateRRTrackNumber", r -> {
            JsonObject o = order(r.s("order_id"));
            if (s(o, "rr_opted").isEmpty()) throw new Fail("Return & replacement is not opted for this order!");
            o.addProperty("rr_track_no", r.need("rr_tracknumber", "Enter the Return & replacement track number!"));
            return touch(o);
        });
        s.on("POST", "order/updateShipmentDetails", r -> {
            JsonObject o = order(r.s("order_id"));
            r.need("tracking_number", "Enter track number!");
            Users.copy(r, o, "tracking_number", "shipping_service", "ship_date", "shipping_tax", "shipping_charge");
            return touch(o);
        });
        s.on("POST", "purchaseOrder/add", r -> {
            JsonObject v = Users.vendorOf(r), po = new JsonObject();
            String role = r.s("role");
            if (role.equals("1")) order(r.s("order_id"));
            else if (!role.equals("2") || store().find("enquiries", "id", r.s("order_id")) == null) throw new Fail("Enquiry not found!");
            if (num(r.s("amount")) <= 0) throw new Fail("Amount is empty!");
            po.addProperty("order_id", r.s("order_id"));
            po.addProperty("vendor_id", s(v, "id"));
            po.addProperty("amount", r.s("amount"));
            po.addProperty("role", role);
            store().insert("purchase_orders", po);
            return ok(null);
        });
        s.on("GET", "purchaseOrders/{vendor}/{role}", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject po : store().where("purchase_orders", "vendor_id", s(vendor(r.p[0]), "id"))) if (s(po, "role").equals(r.p[1])) l.add(po);
            Collections.reverse(l);
            return ok(array(l, po -> purchase(po, true)));
        });
        s.on("GET", "vendorPayments/allVendorsDue", r -> ok(array(store().rows("vendors"), Orders::due)));
        s.on("GET", "vendorPayments/{vendor}", r -> {
            List<JsonObject> l = store().where("vendor_payments", "vendor_id", s(vendor(r.p[0]), "id"));
            Collections.reverse(l);
            return ok(data(l, Orders::payment));
        });
        s.on("POST", "vendorPayment/add", r -> {
            JsonObject p = new JsonObject(), m = store().find("payment_methods", "id", r.s("payment_method_id"));
            p.addProperty("vendor_id", s(Users.vendorOf(r), "id"));
            if (num(r.s("amount")) <= 0) throw new Fail("Amount is empty!");
            p.addProperty("amount", r.s("amount"));
            p.addProperty("date", r.s("date").isEmpty() ? Store.now().substring(0, 10) : r.s("date"));
            p.addProperty("notes", r.s("notes"));
            if (m == null) m = store().find("payment_methods", "name", r.s("payment_method"));
            if (m == null) throw new Fail("Select payment method!");
            p.addProperty("payment_method_id", s(m, "id"));
            store().insert("vendor_payments", p);
            return ok(null);
        });
        s.on("GET", "dashboard", r -> ok(dashboard()));
    }

    static JsonObject create(Req r) {
        JsonObject c = Users.customerOf(r.s("customer_id")), a = store().find("customer_addresses", "id", r.s("customer_address_id"));
        if (c == null) throw new Fail("Customer not found!");
        if (a == null || !s(a, "customer_id").equals(s(c, "id"))) throw new Fail("Select delivery address!");
        JsonArray items = r.b.has("items") ? r.b.getAsJsonArray("items") : new JsonArray(), lines = new JsonArray(), pays = new JsonArray();
        if (items.size() == 0) throw new Fail("Your cart is empty!");
        double sub = 0;
        for (JsonElement e : items) {
            JsonObject p = store().find("products", "id", s(e.getAsJsonObject(), "product_id")), line = new JsonObject();
            int q = (int) num(s(e.getAsJsonObject(), "quantity"));
            if (p == null || !Catalogue.sellable(p)) throw new Fail("A product in your cart is not available!");
            if (q < 1 || q > Catalogue.stock(p)) throw new Fail(s(p, "name") + " is out of stock!");
            sub += num(s(p, "sale_price")) * q;
            line.addProperty("id", store().nextId());
            line.addProperty("product_id", s(p, "id"));
            line.addProperty("price", s(p, "sale_price"));
            line.addProperty("qty_ordered", String.valueOf(q));
            lines.add(line);
        }
        if (r.b.has("payments")) for (JsonElement e : r.b.getAsJsonArray("payments")) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            if (store().find("payment_methods", "id", s(pay, "payment_method_id")) == null || s(pay, "transaction_id").isEmpty()) throw new Fail("Payment failed!");
            pay.addProperty("id", store().nextId());
            pays.add(pay);
        }
        if (pays.size() == 0) throw new Fail("Payment failed!");
        double discount = num(r.s("discount")), delivery = num(r.s("delivery_charge"));
        if (discount < 0 || discount > sub) throw new Fail("Invalid discount!");
        for (JsonElement e : lines) Catalogue.take(store().find("products", "id", s(e.getAsJsonObject(), "product_id")), (int) num(s(e.getAsJsonObject(), "qty_ordered")));
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", s(c, "id"));
        o.addProperty("customer_address_id", s(a, "id"));
        o.addProperty("order_status_id", "1");
        o.addProperty("sub_total", String.valueOf(sub));
        o.addProperty("discount", String.valueOf(discount));
        o.addProperty("delivery_charge", String.valueOf(delivery));
        Users.copy(r, o, "shipping_charge", "shipping_tax");
        o.addProperty("total", String.valueOf(sub - discount + delivery));
        o.add("order_lineitems", lines);
        o.add("order_payments", pays);
        store().insert("orders", o);
        return ok(array(List.of(o), x -> order(x, true)));
    }

    static JsonObject order(String id) { return Catalogue.row("orders", id, "Order not found!"); }

    static JsonObject vendor(String id) {
        JsonObject v = Users.vendorOf(id);
        if (v == null) throw new Fail("Vendor not found!");
        return v;
    }

    /** The order status name in lower case. */
    static String status(JsonObject o) { return s(store().find("order_statuses", "id", s(o, "order_status_id")), "name").toLowerCase(); }

    /** Changes the status; cancelling puts the units back in stock. */
    static void setStatus(JsonObject o, String id) {
        if (id.equals(CANCELLED) && !s(o, "order_status_id").equals(CANCELLED))
            for (JsonElement e : o.getAsJsonArray("order_lineitems")) {
                JsonObject p = store().find("products", "id", s(e.getAsJsonObject(), "product_id"));
                if (p != null) Catalogue.take(p, -(int) num(s(e.getAsJsonObject(), "qty_ordered")));
            }
        o.addProperty("order_status_id", id);
        touch(o);
    }

    static JsonObject touch(JsonObject o) {
        o.addProperty("updated_at", Store.now());
        return ok(null);
    }

    static boolean ordered(String productId) {
        for (JsonObject o : store().rows("orders"))
            for (JsonElement e : o.getAsJsonArray("order_lineitems")) if (s(e.getAsJsonObject(), "product_id").equals(productId)) return true;
        return false;
    }

    /** Newest first: all orders for the admin, a customer's own, the orders assigned to a vendor. */
    static List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject c = Users.customerOf(s(u, "id")), v = Users.vendorOf(s(u, "id"));
        for (JsonObject o : store().rows("orders")) {
            boolean assigned = false;
            for (JsonObject po : store().where("purchase_orders", "order_id", s(o, "id"))) assigned |= s(po, "role").equals("1") && s(po, "vendor_id").equals(s(v, "id"));
            if (s(u, "role_id").equals("1") || c != null && s(o, "customer_id").equals(s(c, "id")) || v != null && assigned) l.add(0, o);
        }
        return l;
    }

    static JsonObject order(JsonObject o, boolean withPurchase) {
        JsonObject v = o.deepCopy(), c = Users.customerOf(s(o, "customer_id")), po = null;
        v.add("order_status", store().find("order_statuses", "id", s(o, "order_status_id")).deepCopy());
        v.add("customer_address", store().find("customer_addresses", "id", s(o, "customer_address_id")).deepCopy());
        v.add("customer", Users.customer(c));
        for (JsonElement e : v.getAsJsonArray("order_lineitems"))
            e.getAsJsonObject().add("product", Catalogue.product(store().find("products", "id", s(e.getAsJsonObject(), "product_id")), false));
        for (JsonElement e : v.getAsJsonArray("order_payments"))
            e.getAsJsonObject().add("payment_method", store().find("payment_methods", "id", s(e.getAsJsonObject(), "payment_method_id")).deepCopy());
        if (withPurchase) {
            for (JsonObject p : store().where("purchase_orders", "order_id", s(o, "id"))) if (s(p, "role").equals("1")) po = p;
            v.add("purchase_order", po == null ? JsonNull.INSTANCE : purchase(po, false));
        }
        return v;
    }

    /** A purchase order with its vendor and, when asked, its order (role 1) or enquiry (role 2). */
    static JsonObject purchase(JsonObject po, boolean withSubject) {
        JsonObject v = po.deepCopy();
        v.add("vendor", Users.vendor(Users.vendorOf(s(po, "vendor_id"))));
        if (withSubject && s(po, "role").equals("1")) v.add("order", order(store().find("orders", "id", s(po, "order_id")), false));
        if (withSubject && s(po, "role").equals("2")) v.add("enquiry", Enquiries.enquiry(store().find("enquiries", "id", s(po, "order_id")), "", false));
        return v;
    }

    static JsonObject payment(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("payment_method", store().find("payment_methods", "id", s(p, "payment_method_id")).deepCopy());
        return v;
    }

    /** What the vendor was assigned, what it was paid and what is still due. */
    static JsonObject due(JsonObject vendor) {
        double bought = 0, paid = 0;
        for (JsonObject po : store().where("purchase_orders", "vendor_id", s(vendor, "id"))) bought += num(s(po, "amount"));
        for (JsonObject p : store().where("vendor_payments", "vendor_id", s(vendor, "id"))) paid += num(s(p, "amount"));
        JsonObject d = new JsonObject();
        d.addProperty("vendor_id", s(vendor, "id"));
        d.addProperty("total_purchases", String.valueOf(bought));
        d.addProperty("total_received", String.valueOf(paid));
        d.addProperty("due_amount", String.valueOf(bought - paid));
        d.add("vendor", Users.vendor(vendor));
        return d;
    }

    static JsonObject dashboard() {
        int done = 0, cancelled = 0, waiting = 0, active = 0, scrap = 0, closed = 0;
        double due = 0;
        for (JsonObject o : store().rows("orders")) {
            done += status(o).equals("completed") ? 1 : 0;
            cancelled += status(o).startsWith("cancel") ? 1 : 0;
        }
        for (JsonObject p : store().rows("products")) {
            waiting += Catalogue.waiting(p) ? 1 : 0;
            active += s(p, "active").equals("1") ? 1 : 0;
            scrap += s(Catalogue.master("category", s(p, "category_id")), "name").toLowerCase().contains("scrap") ? 1 : 0;
        }
        for (JsonObject v : store().rows("vendors")) due += num(s(due(v), "due_amount"));
        for (JsonObject e : store().rows("enquiries")) closed += s(e, "is_completed").equals("1") ? 1 : 0;
        int orders = store().table("orders").size();
        JsonObject d = new JsonObject();
        d.addProperty("totalOrders", String.valueOf(orders));
        d.addProperty("noOfCompletedOrders", String.valueOf(done));
        d.addProperty("noOfPendingOrders", String.valueOf(orders - done - cancelled));
        d.addProperty("noOfCanceledOrders", String.valueOf(cancelled));
        d.addProperty("noOfProductsToBeApproved", String.valueOf(waiting));
        d.addProperty("totalProducts", String.valueOf(store().table("products").size()));
        d.addProperty("noOfActiveProducts", String.valueOf(active));
        d.addProperty("noOfScrapCars", String.valueOf(scrap));
        d.addProperty("totalVendors", String.valueOf(store().table("vendors").size()));
        d.addProperty("totalDueForVendors", String.valueOf(due));
        d.addProperty("totalCustomers", String.valueOf(store().table("customers").size()));
        d.addProperty("totalEnquiries", String.valueOf(store().table("enquiries").size()));
        d.addProperty("noOfCompletedEnquiries", String.valueOf(closed));
        return d;
    }
}
