package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Activities.Product.ActivityEnableProduct;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivitySplashScreen;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

/** One test a job of the admin catalogue (A1-A13), each started where the admin starts it. */
public class AdminCatalogueTest extends AdminBase {

    @Test
    public void adminOpensHomeAndSeesDashboardCounters() {
        product("Dashboard pads");
        signIn(admin());
        C_ActivitySplashScreen splash = start(C_ActivitySplashScreen.class, new Intent());
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return splash.isFinishing();
        });
        AdminActivity home = start(AdminActivity.class, nextStarted(splash));
        String total = "Total\n" + store().table("products").size();
        idleUntil(() -> text(home, R.id.tv_total_products).equals(total));
        assertEquals("Cyduse Admin", text(home, R.id.tv_name));
        assertEquals("admin@shop.example", text(home, R.id.tv_mail));
        assertEquals("Dashboard", home.getTitle().toString());
    }

    @Test
    public void adminUpdatesPriceOfAnActiveProductFromItsDetails() {
        JsonObject p = product("Update pads");
        AdminActivity home = home();
        A_ActivityProductDetails details = start(A_ActivityProductDetails.class,
                new Intent(home, A_ActivityProductDetails.class).putExtra("id", p.get("id").getAsString()));
        idleUntil(() -> text(details, R.id.tv_sale_price).equals("450"));
        ActivityEnableProduct edit = open(details, R.id.btn_update, ActivityEnableProduct.class);
        assertEquals("Update", text(edit, R.id.btn_enable));
        type(edit, R.id.et_selling_price, "420");
        type(edit, R.id.et_qty, "7");
        click(edit, R.id.btn_enable);
        idleUntil(edit::isFinishing);
        assertEquals("Product Updated Successfully!", toast());
        assertEquals("420", p.get("sale_price").getAsString());
        assertEquals("7", p.get("quantity").getAsString());
        back(details, edit);
        assertTrue(details.isFinishing());
    }
}
