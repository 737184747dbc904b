/*
 * Runs the customer's cart flow on Robolectric against the local test server: a part is added from
 * its details screen, the cart is opened from there, quantities and promo codes are changed, and
 * checkout runs with cash on delivery or by card. The helpers chain together: cartWith returns a
 * live cart screen, rowTap and enterPromo act on it, and sums reads the summary back as one string
 * of visible texts. Cart contents live in the static SessionCart, so each test starts from an
 * emptied cart. The product rows a test holds show later server changes, as the stock checks after
 * an order show.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityAddressList;
import com.bellerel.cyduse.customer.Activities.Cart.C_ActivityCart;
import com.bellerel.cyduse.customer.Activities.Cart.C_ActivityCheckout;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CustomerCartTest extends ShopTest {

    @Before
    public void emptyCart() {
        // SessionCart is static and outlives each test, so a leftover line would make
        // addingToCartNeedsStockAndAnEmptyCart fail with "Please empty cart" and would throw off
        // every count and total.
        SessionCart.clearCart();
    }

    /** Adds the product from its details and opens the cart from there. */
    static C_ActivityCart cartWith(JsonObject product) {
        C_ActivityProductDetails details = start(C_ActivityProductDetails.class, details(product));
        // tap rather than click: after each click the main looper must run before the next click
        // is accepted, and btn_cart follows straight after.
        tap(details, R.id.btn_add);
        tap(details, R.id.btn_cart);
        // The cart is started from the intent the details screen fired, so it gets the same extras
        // the app would pass.
        C_ActivityCart cart = start(C_ActivityCart.class, nextStarted(details));
        // Blocks until the latest dialog exists and has closed, so the cart's lines are present
        // before a test reads or taps them.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return cart;
    }

    static void rowTap(Activity a, int id) {
        // Only the first row is used, because the cart holds one product at a time.
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Runs the looper first so the RecyclerView has bound its rows; otherwise getChildAt(0)
        // could be null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the cart's summary below the lines shows. */
    static String sums(C_ActivityCart cart) {
        // The parent of tv_promo_code is the summary block, so the result reads from the promo
        // code label down to the checkout button.
        return screen((View) cart.findViewById(R.id.tv_promo_code).getParent());
    }

    static void promo(String code, String minPurchase) {
        JsonObject p = new JsonObject();
        // Flat key/value pairs: 10% off, capped at 100, only from a cart value of minPurchase. The
        // validity window spans the present day.
        String[] d = {"code", code, "valid_from", "2024-01-01", "valid_to", "2099-01-01", "discount_percent", "10", "max_cashback", "100", "min_purchase", minPurchase};
        for (int i = 0; i < d.length; i += 2) p.addProperty(d[i], d[i + 1]);
        post("promocode/create", p);
    }

    static void enterPromo(C_ActivityCart cart, String code) {
        tap(cart, R.id.tv_promo_code);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The code goes straight into the dialog's input and is confirmed with POSITIVE, as a user
        // would type and press OK.
        d.getInputEditText().setText(code);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<JsonObject> orders(JsonObject customer) {
        // Reads the server's orders for this customer, so tests check what was stored, not what
        // the screen shows.
        return store().where("orders", "customer_id", customer.get("id").getAsString());
    }

    @Test
    public void addingAPartToTheCartAndRemovingIt() {
        SessionLogin.logout();
        JsonObject p = newProduct();
        C_ActivityProductDetails details = start(C_ActivityProductDetails.class, details(p));
        tap(details, R.id.btn_add);
        assertEquals("Product Added to Cart!", toast());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_btn_reset).getVisibility());
        assertEquals("1", text(details, R.id.tv_cart_count));
        assertEquals(p.get("id").getAsString(), SessionCart.getCart().get(0).getProductId());
        tap(details, R.id.btn_remove);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(1, SessionCart.getCartQty());
        tap(details, R.id.btn_remove);
        // This time the prompt is accepted. The returned text shows it was the removal question.
        assertEquals("Are you sure to remove?", ok());
        assertEquals("Product removed successfully!", toast());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_btns).getVisibility());
        assertEquals(0, SessionCart.getCartQty());
    }

    @Test
    public void changingQuantitiesUpdatesTheTotals() {
        // The stock is 2 at 450 each. cartWith has already added one unit.
        C_ActivityCart cart = cartWith(newProduct("quantity", "2", "sale_price", "450"));
        rowTap(cart, R.id.btn_plus);
        // Two units: 2 × 450 = 900 subtotal, plus the 150 delivery fee, gives 1050.
        assertEquals("Promo code | Sub total | ₹ 900.00 | Delivery fee | ₹ 150.0 | Discount | ₹0.0 | Total | ₹ 1050.00 | Proceed to checkout | ", sums(cart));
        assertTrue(screen(cart.findViewById(R.id.recycler_view)).contains("₹ 450.0 | - | 2 | + | Total: ₹ 900.0"));
        // A third unit would exceed the stock of 2, so the add is refused.
        rowTap(cart, R.id.btn_plus);
        assertEquals("Out of stock!", toast());
        rowTap(cart, R.id.btn_minus);
        // Back to one unit: 450 + 150 = 600.
        assertTrue(sums(cart).contains("Total | ₹ 600.00"));
        // Deleting the only line empties the cart, and the cart screen then closes itself.
        rowTap(cart, R.id.iv_delete);
        assertEquals(0, SessionCart.getCartQty());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void promoCodeTakesItsDiscountOffTheTotal() {
        String code = "SAVE" + System.nanoTime();
        // A minimum of 600 with the default product price of 500 means the code only applies once
        // the cart holds two units.
        promo(code, "600");
        C_ActivityCart cart = cartWith(newProduct());
        rowTap(cart, R.id.btn_plus);
        enterPromo(cart, code);
        // Two units give a subtotal of 1000. 10% is 100, which equals the cap, so the total is
        // 1000 + 150 - 100 = 1050.
        assertEquals("Discount ₹100.0 has been applied successfully.!", toast());
        assertTrue(sums(cart).contains(code + " | Sub total | ₹ 1000.00 | Delivery fee | ₹ 150.0 | Discount | ₹ 100.00 | Total | ₹ 1050.00"));
        // Applying the same code again must not stack: the discount stays 100 and the total stays
        // 1050.
        enterPromo(cart, code);
        assertTrue(sums(cart).contains("Discount | ₹ 100.00 | Total | ₹ 1050.00"));
    }

    @Test
    public void promoCodeRules() {
        String code = "MIN" + System.nanoTime();
        promo(code, "600");
        C_ActivityCart cart = cartWith(newProduct());
        enterPromo(cart, "NOSUCHCODE");
        assertEquals("Promo code doesn't match.!", toast());
        enterPromo(cart, code);
        // One unit is 500, below the 600 minimum, so the code is rejected.
        assertEquals("Cart value should be ₹ 600.0 for this Promo code.!", toast());
        rowTap(cart, R.id.btn_plus);
        enterPromo(cart, code);
        // Dropping back to 500 after the code was applied removes it: the label returns to "Promo
        // code" and the total is 500 + 150 = 650 with no discount.
        rowTap(cart, R.id.btn_minus);
        assertTrue(sums(cart).contains("Promo code | Sub total | ₹ 500.00 | Delivery fee | ₹ 150.0 | Discount | ₹0.0 | Total | ₹ 650.00"));
    }

    @Test
    public void guestCheckoutAsksToLogIn() {
        SessionLogin.logout();
        C_ActivityCart cart = cartWith(newProduct());
        tap(cart, R.id.btn_proceed_to_checkout);
        Intent login = nextStarted(cart);
        assertEquals(C_ActivityLogin.class.getName(), login.getComponent().getClassName());
        // The extra is checked so that login returns to checkout instead of continuing elsewhere.
        assertEquals("yes", login.getStringExtra("finishAfterLogin"));
    }

    @Test
    public void addingToCartNeedsStockAndAnEmptyCart() {
        // A stock of zero is refused before anything reaches the cart.
        tap(start(C_ActivityProductDetails.class, details(newProduct("quantity", "0"))), R.id.btn_add);
        assertEquals("Out of stock! Click enquiry to get details from admin!", toast());
        tap(start(C_ActivityProductDetails.class, details(newProduct())), R.id.btn_add);
        // A second, different product is refused while the first is in the cart, so the quantity
        // stays 1.
        tap(start(C_ActivityProductDetails.class, details(newProduct())), R.id.btn_add);
        assertEquals("Please empty cart to add new product.", toast());
        assertEquals(1, SessionCart.getCartQty());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderToTheChosenAddress() {
        // A customer with two addresses. The first one is preselected at checkout, and the test
        // then picks the second.
        JsonObject c = customer(2, false), p = newProduct();
        C_ActivityCart cart = cartWith(p);
        tap(cart, R.id.btn_proceed_to_checkout);
        C_ActivityCheckout checkout = start(C_ActivityCheckout.class, nextStarted(cart));
        assertEquals("₹ 650.0", text(checkout, R.id.tv_total));
        assertTrue(text(checkout, R.id.tv_address).startsWith("1 Main Road"));
        tap(checkout, R.id.btn_change);
        Intent change = nextStarted(checkout);
        C_ActivityAddressList list = start(C_ActivityAddressList.class, change);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The second row holds "2 Main Road". Its select button sets the list's result, which is
        // handed to checkout as the reply to the change request.
        rv.getChildAt(1).findViewById(R.id.btn_select).performClick();
        shadowOf(checkout).receiveResult(change, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(text(checkout, R.id.tv_address).startsWith("2 Main Road"));
        ((RadioButton) checkout.findViewById(R.id.rb_cash_on_delivery)).setChecked(true);
        tap(checkout, R.id.tv_proceed_order);
        assertEquals("Please click OK to confirm the order!", ok());
        // Waits for both effects of a placed order: a stored order and an emptied cart.
        idleUntil(() -> !orders(c).isEmpty() && !SessionCart.getCart().iterator().hasNext());
        JsonObject order = orders(c).get(0), pay = order.getAsJsonArray("order_payments").get(0).getAsJsonObject();
        assertEquals("2 Main Road", store().find("customer_addresses", "id", order.get("customer_address_id").getAsString()).get("address").getAsString());
        // Cash on delivery is stored as payment method 1 with nothing paid yet, against a total of
        // 500 + 150 = 650.
        assertEquals("650.0 1 0", order.get("total").getAsString() + " " + pay.get("payment_method_id").getAsString() + " " + pay.get("amount_paid").getAsString());
        assertTrue(pay.get("transaction_id").getAsString().startsWith("cod-"));
        // The order took one unit, so the stock read from p has dropped to 4.
        assertEquals("4", p.get("quantity").getAsString());
        assertEquals("Order created successfully! You can check status in orders!", ok());
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
    }

    @Test
    public void cardPaymentPlacesTheOrderOnlyOncePaid() {
        JsonObject c = customer(1, false);
        C_ActivityCart cart = cartWith(newProduct());
        tap(cart, R.id.btn_proceed_to_checkout);
        C_ActivityCheckout checkout = start(C_ActivityCheckout.class, nextStarted(cart));
        // Card is the default when the cash radio is left alone. With no payment made, the attempt
        // fails, and no order is stored and the cart is kept.
        tap(checkout, R.id.tv_proceed_order);
        assertEquals("Transaction failed. Try Again!!!", toast());
        assertTrue(orders(c).isEmpty());
        assertEquals(1, SessionCart.getCartQty());
        // Calls the payment success callback directly, as the gateway would on success, with a
        // known transaction id.
        checkout.onPaymentSuccess("pay_" + c.get("id").getAsString());
        idleUntil(() -> !orders(c).isEmpty());
        JsonObject pay = orders(c).get(0).getAsJsonArray("order_payments").get(0).getAsJsonObject();
        // A card payment is method 2, with the gateway's id and the full 650 paid.
        assertEquals("2 pay_" + c.get("id").getAsString() + " 650.0",
                pay.get("payment_method_id").getAsString() + " " + pay.get("transaction_id").getAsString() + " " + pay.get("amount_paid").getAsString());
    }

    @Test
    public void orderRefusedByTheServerIsShownAndTheCartKept() {
        JsonObject c = customer(1, false), p = newProduct();
        C_ActivityCart cart = cartWith(p);
        // Stock is zeroed on the server after the part is already in the cart, so only the
        // server's order check can refuse it.
        p.addProperty("quantity", "0");
        tap(cart, R.id.btn_proceed_to_checkout);
        C_ActivityCheckout checkout = start(C_ActivityCheckout.class, nextStarted(cart));
        ((RadioButton) checkout.findViewById(R.id.rb_cash_on_delivery)).setChecked(true);
        tap(checkout, R.id.tv_proceed_order);
        ok();
        idleUntil(() -> (name(p) + " is out of stock!").equals(toast()));
        assertTrue(orders(c).isEmpty());
        assertEquals(1, SessionCart.getCartQty());
    }
}
