/*
 * Covers the admin's customer and vendor lists reached from the home screen: paging through
 * customers, searching by email or mobile, and opening a person's details. The customer test fills
 * the store past one page, so the list first shows 20 rows and loads the rest as it is scrolled to
 * its end.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.admin.Activities.A_ActivityCustomerDetails;
import com.bellerel.cyduse.admin.Activities.A_ActivityVendorDetails;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AdminPeopleTest extends AdminOpsTest {

    @Test
    public void adminScrollsCustomerPagesSearchesAndOpensCustomer() {
        while (store().rows("customers").size() < 21) newUser("3");
        JsonObject c = newUser("3"), a = new JsonObject();
        a.addProperty("user_id", c.get("id").getAsString());
        a.addProperty("address", "7 Hill Road");
        a.addProperty("area", "Baner");
        a.addProperty("city", "Pune");
        post("customer/saveAddress", a);
        // The total is counted after the new customer and their address are saved.
        int total = store().rows("customers").size();
        signIn(admin());
        AdminActivity home = start(AdminActivity.class, new Intent());
        tap(home, R.id.ll_customers);
        RecyclerView l = list(home, R.id.recycler_view);
        // Only the first page of 20 is shown at first.
        assertEquals(20, l.getAdapter().getItemCount());
        // Each scroll to the last row can load the next page; the loop stops once every customer
        // is listed.
        idleUntil(() -> {
            l.smoothScrollToPosition(l.getAdapter().getItemCount() - 1);
            return l.getAdapter().getItemCount() == total;
        });
        // The email is searched in upper case, so matching must ignore case.
        search(home, c.get("email").getAsString().toUpperCase());
        idleUntil(() -> l.getAdapter().getItemCount() == 1);
        tapRow(l, 0, 0);
        A_ActivityCustomerDetails d = start(A_ActivityCustomerDetails.class, nextStarted(home));
        assertEquals(c.get("first_name").getAsString(), text(d, R.id.tv_name));
        assertEquals(c.get("mobile").getAsString(), text(d, R.id.tv_mobile));
        // The first 23 characters cover address, area, line break and city; anything after is not
        // checked.
        assertEquals("7 Hill Road, Baner\nPune", text(d, R.id.tv_address).substring(0, 23));
    }

    @Test
    public void adminSearchesVendorAndOpensDetails() {
        JsonObject v = newUser("2");
        signIn(admin());
        AdminActivity home = start(AdminActivity.class, new Intent());
        tap(home, R.id.ll_vendors);
        RecyclerView l = list(home, R.id.recycler_view);
        String company = store().find("vendors", "user_id", v.get("id").getAsString()).get("company_name").getAsString();
        search(home, v.get("mobile").getAsString());
        idleUntil(() -> l.getAdapter().getItemCount() == 1);
        // The row shows the company name first, then the mobile number.
        assertTrue(screen(l).startsWith(company + " | Mobile:  | " + v.get("mobile").getAsString()));
        tapRow(l, 0, 0);
        A_ActivityVendorDetails d = start(A_ActivityVendorDetails.class, nextStarted(home));
        assertEquals(company, text(d, R.id.tv_company));
        assertEquals("1 Garage Road", text(d, R.id.tv_address));
        assertEquals("12345678", text(d, R.id.tv_acc_no));
        assertEquals("State Bank", text(d, R.id.tv_bank_name));
    }
}
