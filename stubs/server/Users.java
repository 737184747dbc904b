// Stand-in for the shop backend, not the real server: accounts (login, register, OTP, password,
// profile, device token), customer and vendor details, the customer and vendor lists, master
// data and versions.
package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import static server.Store.s;
import static server.StubServer.*;

final class Users {

    static final String[] MASTER = {"vehicle_makers", "category", "vehicle_models", "vehicle_years", "vehicle_variants", "vehicle_engine", "sub_category"};
    static final String[] HIDDEN = {"password", "otp", "new_mobile", "device_id", "seen_orders", "seen_enquiries"};
    static final String[] VENDOR = {"company_name", "gst_no", "address", "landmark", "city", "state", "country", "pincode"};
    static final String[] ACCOUNT = {"bank_name", "account_no", "name", "branch", "ifsc_code"};
    static final String[] ADDRESS = {"address", "area", "landmark", "city", "state", "country", "pincode"};

    static void register(StubServer s) {
        s.on("GET", "versions", r -> ok(data(store().rows("versions"), o -> o)));
        s.on("GET", "masterData", r -> ok(master()));
        s.on("POST", "users/authenticate", Users::login);
        s.on("POST", "users/register", Users::signUp);
        s.on("POST", "users/resendOtp", Users::sendOtp);
        s.on("POST", "users/changeMobileNumber", Users::changeMobile);
        s.on("POST", "users/otpVerification", Users::verify);
        s.on("POST", "users/userIdByUsername", r -> {
            JsonObject u = byLogin(r.need("username", "Enter mobile!"));
            if (u == null) throw new Fail("No account with this mobile number!");
            JsonObject id = new JsonObject();
            id.addProperty("id", s(u, "id"));
            return ok(id);
        });
        s.on("POST", "users/updatePassword", r -> {
            userOf(r.s("user_id")).addProperty("password", r.need("password", "Password is empty!"));
            return ok(null);
        });
        s.on("POST", "users/updateProfile", Users::profile);
        s.on("POST", "users/updateDeviceId", r -> {
            userOf(r.s("user_id")).addProperty("device_id", r.s("device_id"));
            return ok(null);
        });
        s.on("POST", "customer/saveAddress", r -> address(r, true));
        s.on("POST", "customer/updateAddress", r -> address(r, false));
        s.on("POST", "customer/saveAccountDetails", r -> customerAccount(r, true));
        s.on("POST", "customer/updateAccountDetails", r -> customerAccount(r, false));
        s.on("POST", "vendor/saveAddress", r -> {
            JsonObject v = vendorOf(r);
            r.need("address", "Address is empty!");
            copy(r, v, VENDOR);
            return ok(array(List.of(v), Users::vendor));
        });
        s.on("POST", "vendor/saveAccountDetails", r -> ok(account(r, vendorOf(r))));
        s.on("POST", "vendor/updateAccountDetails", r -> vendorDetails(r));
        s.on("POST", "allData/forWaiter", r -> vendorDetails(r));
        s.on("GET", "customers", r -> ok(paged(store().rows("customers"), r.query, Users::customer)));
        s.on("GET", "vendors", r -> ok(data(store().rows("vendors"), Users::vendor)));
    }

    /** The master data as stored: makers, models, years, variants, engines, categories, sub-categories. */
    static JsonObject master() {
        JsonObject m = new JsonObject();
        for (String k : MASTER) m.add(k, store().db.get(k).deepCopy());
        return m;
    }

    static JsonObject login(Req r) {
        JsonObject u = byLogin(r.s("username").isEmpty() ? r.s("mobile") : r.s("username"));
        if (u == null || !s(u, "password").equals(r.s("password"))) throw new Fail("Wrong Mobile/Password!");
        if (!r.s("device_id").isEmpty()) u.addProperty("device_id", r.s("device_id"));
        return ok(session(u));
    }

    static JsonObject signUp(Req r) {
        String mobile = r.need("mobile", "Mobile is empty!"), email = r.need("email", "Email is empty!"), role = r.s("role_id");
        String username = r.s("username").isEmpty() ? mobile : r.s("username");
        r.need("first_name", "First name is empty!");
        r.need("password", "Password is empty!");
        if (!role.equals("2") && !role.equals("3")) throw new Fail("Select user type!");
        if (byLogin(mobile) != null || byLogin(email) != null || byLogin(username) != null) throw new Fail("Mobile/Email is already taken!");
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("role_id", role);
        u.addProperty("verified", "0");
        u.addProperty("mobile", mobile);
        u.addProperty("email", email);
        u.add("profile_image", JsonNull.INSTANCE);
        copy(r, u, "first_name", "last_name", "password", "device_id");
        store().insert("users", u);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", s(u, "id"));
        if (role.equals("2")) o.addProperty("company_name", r.s("company_name"));
        else copy(r, o, "first_name", "last_name");
        store().insert(role.equals("2") ? "vendors" : "customers", o);
        return ok(session(u));
    }

    /** The login and register result: user, its vendor or customer, and the master data. */
    static JsonObject session(JsonObject u) {
        JsonObject res = master(), v = store().find("vendors", "user_id", s(u, "id")), c = store().find("customers", "user_id", s(u, "id"));
        res.add("user", user(u));
        if (v != null) res.add("vendor", vendor(v));
        if (c != null) res.add("customer", customer(c));
        return res;
    }

    static JsonObject sendOtp(Req r) {
        String mobile = r.need("mobile", "Enter mobile!");
        JsonObject u = store().find("users", "mobile", mobile);
        if (u == null) u = store().find("users", "new_mobile", mobile);
        if (u == null) throw new Fail("Mobile number is not registered!");
        otp(u, mobile);
        return ok(user(u));
    }

    static JsonObject changeMobile(Req r) {
        JsonObject u = store().find("users", "mobile", r.s("mobile"));
        String mobile = r.need("new_mobile", "Enter mobile!");
        if (u == null) throw new Fail("Mobile number is not registered!");
        JsonObject other = byLogin(mobile);
        if (other != null && other != u) throw new Fail("Mobile number is already taken!");
        u.addProperty("new_mobile", mobile);
        otp(u, mobile);
        return ok(null);
    }

    /** A new 4-digit OTP for the user, sent by SMS (kept in the store's sms list). */
    static void otp(JsonObject u, String mobile) {
        String code = String.format("%04d", new Random().nextInt(10000));
        u.addProperty("otp", code);
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("text", code + " is your OTP to verify your mobile number.");
        sms.addProperty("created_at", Store.now());
        store().sms().add(sms);
    }

    /** A right OTP verifies the user and moves a pending new mobile onto the account. */
    static JsonObject verify(Req r) {
        JsonObject u = store().find("users", "id", r.s("user_id"));
        if (u == null || s(u, "otp").isEmpty() || !s(u, "otp").equals(r.s("otp").trim())) throw new Fail("Wrong OTP");
        u.remove("otp");
        u.addProperty("verified", "1");
        if (u.has("new_mobile")) {
            if (s(u, "username").equals(s(u, "mobile"))) u.addProperty("username", s(u, "new_mobile"));
            u.add("mobile", u.remove("new_mobile"));
        }
        return ok(user(u));
    }

    static JsonObject profile(Req r) {
        JsonObject u = userOf(r.s("user_id"));
        String email = r.s("email").trim(), mobile = r.s("mobile").trim();
        if (!mobile.isEmpty() && !mobile.equals(s(u, "mobile"))) throw new Fail("Verify the new mobile number first!");
        JsonObject other = email.isEmpty() ? null : byLogin(email);
        if (other != null && other != u) throw new Fail("Email is already taken!");
        if (!email.isEmpty()) u.addProperty("email", email);
        List<byte[]> photo = r.files("profile_image");
        if (!photo.isEmpty()) u.addProperty("profile_image", s(store().upload(photo.get(0)), "url"));
        else if (r.s("remove_profile_image").equals("true")) u.add("profile_image", JsonNull.INSTANCE);
        return ok(user(u));
    }

    static JsonObject address(Req r, boolean add) {
        JsonObject c = customerOf(r.s("user_id")), a;
        if (c == null) throw new Fail("Customer not found!");
        r.need("address", "Address is empty!");
        if (add) {
            a = new JsonObject();
            a.addProperty("customer_id", s(c, "id"));
            store().insert("customer_addresses", a);
        } else {
            a = store().find("customer_addresses", "id", r.s("customer_address_id"));
            if (a == null || !s(a, "customer_id").equals(s(c, "id"))) throw new Fail("Address not found!");
        }
        copy(r, a, ADDRESS);
        return ok(array(List.of(c), Users::customer));
    }

    static JsonObject customerAccount(Req r, boolean add) {
        JsonObject c = customerOf(r.s("user_id")), a = null;
        if (c == null) throw new Fail("Customer not found!");
        r.need("account_no", "Account number is empty!");
        for (JsonObject o : store().where("customer_accounts", "customer_id", s(c, "id")))
            if (a == null || s(o, "id").equals(r.s("id"))) a = o;
        if (add || a == null) {
            a = new JsonObject();
            a.addProperty("customer_id", s(c, "id"));
            store().insert("customer_accounts", a);
        }
        copy(r, a, ACCOUNT);
        return ok(customer(c));
    }

    /** Saves the vendor's one bank account (adds it or updates it) and returns it. */
    static JsonObject account(Req r, JsonObject v) {
        r.need("account_no", "Account number is empty!");
        JsonObject a = store().find("vendor_accounts", "vendor_id", s(v, "id"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("vendor_id", s(v, "id"));
            store().insert("vendor_accounts", a);
        }
        copy(r, a, ACCOUNT);
        return a.deepCopy();
    }

    static JsonObject vendorDetails(Req r) {
        JsonObject v = vendorOf(r);
        copy(r, v, VENDOR);
        if (r.b.has("account_no")) account(r, v);
        return ok(array(List.of(v), Users::vendor));
    }

    static void copy(Req r, JsonObject to, String... keys) {
        for (String k : keys) if (r.b.has(k)) to.addProperty(k, r.s(k));
    }

    /** The user whose username, mobile or email this is, or null. */
    static JsonObject byLogin(String name) {
        for (JsonObject u : store().rows("users"))
            if (!name.isEmpty() && (name.equals(s(u, "username")) || name.equals(s(u, "mobile")) || name.equalsIgnoreCase(s(u, "email")))) return u;
        return null;
    }

    static JsonObject userOf(String id) {
        JsonObject u = store().find("users", "id", id);
        if (u == null) throw new Fail("User not found!");
        return u;
    }

    /** The id of the admin (role 1). */
    static String adminId() { return s(store().find("users", "role_id", "1"), "id"); }

    /** The vendor with this id or with this user id, or null. */
    static JsonObject vendorOf(String id) {
        JsonObject v = store().find("vendors", "id", id);
        return v != null ? v : store().find("vendors", "user_id", id);
    }

    static JsonObject vendorOf(Req r) {
        JsonObject v = vendorOf(r.s("vendor_id").isEmpty() ? r.s("user_id") : r.s("vendor_id"));
        if (v == null) throw new Fail("Vendor not found!");
        return v;
    }

    /** The customer with this id or with this user id, or null. */
    static JsonObject customerOf(String id) {
        JsonObject c = store().find("customers", "id", id);
        return c != null ? c : store().find("customers", "user_id", id);
    }

    static JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : HIDDEN) o.remove(k);
        return o;
    }

    static JsonObject vendor(JsonObject v) {
        JsonObject o = v.deepCopy(), u = store().find("users", "id", s(v, "user_id"));
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("email", s(u, "email"));
        o.add("user", u == null ? JsonNull.INSTANCE : user(u));
        o.add("vendor_accounts", array(store().where("vendor_accounts", "vendor_id", s(v, "id")), JsonObject::deepCopy));
        return o;
    }

    static JsonObject customer(JsonObject c) {
        JsonObject o = c.deepCopy(), u = store().find("users", "id", s(c, "user_id"));
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("email", s(u, "email"));
        o.add("user", u == null ? JsonNull.INSTANCE : user(u));
        o.add("customer_addresses", array(store().where("customer_addresses", "customer_id", s(c, "id")), JsonObject::deepCopy));
        o.add("customer_accounts", array(store().where("customer_accounts", "customer_id", s(c, "id")), JsonObject::deepCopy));
        return o;
    }
}
