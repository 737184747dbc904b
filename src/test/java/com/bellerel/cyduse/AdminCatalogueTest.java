/*
 * Walks each admin catalogue job end to end from the screen where it begins: dashboard,
 * categories, sub-categories, promo codes, product lists, filtering, adding, approving, deleting,
 * updating, the scrap list, compatible links and vendor chat. Each test seeds what it needs,
 * drives the screens with tap, type, pick, swipe and ok, and uses back to return from a finished
 * screen to its caller. Work that lands after a tap is awaited with idleUntil. Success is checked
 * on screen and in the store, often on the seeded JsonObject itself, which is read after the
 * screens have saved their changes.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Category.ActivityCategory;
import com.bellerel.cyduse.admin.Activities.Category.ActivityEditCategory;
import com.bellerel.cyduse.admin.Activities.Category.ActivityNewCategory;
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivityEditSubCategory;
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivityNewSubCategory;
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivitySubCategory;
import com.bellerel.cyduse.admin.Activities.Promo.ActivityEditPromo;
import com.bellerel.cyduse.admin.Activities.Promo.ActivityNewPromo;
import com.bellerel.cyduse.admin.Activities.Promo.ActivityPromo;
import com.bellerel.cyduse.admin.Activities.A_ActivityChat;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityEditProduct;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityScrapList;
import com.bellerel.cyduse.admin.Activities.Product.ActivityProductCompatible;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityFilter;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentData;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentGeneral;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentImages;
import com.bellerel.cyduse.admin.Fragments.Products.EditProduct.E_FragmentData;
import com.bellerel.cyduse.admin.Fragments.Products.EditProduct.E_FragmentGeneral;
import com.bellerel.cyduse.admin.Activities.Product.ActivityEnableProduct;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivitySplashScreen;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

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
            // Each poll advances the main looper by two seconds of fake time, so the splash delay
            // can run out and the splash can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return splash.isFinishing();
        });
        // The intent the splash started is used to open the admin home.
        AdminActivity home = start(AdminActivity.class, nextStarted(splash));
        // The expected counter is built from the store's product count after seeding; for example,
        // 12 products give Total, a newline and 12.
        String total = "Total\n" + store().table("products").size();
        idleUntil(() -> text(home, R.id.tv_total_products).equals(total));
        assertEquals("Cyduse Admin", text(home, R.id.tv_name));
        assertEquals("admin@shop.example", text(home, R.id.tv_mail));
        assertEquals("Dashboard", home.getTitle().toString());
    }

    @Test
    public void adminAddsRenamesAndDeletesACategory() {
        String name = "Lights " + System.nanoTime();
        AdminActivity home = home();
        ActivityCategory list = open(home, R.id.ll_categories, ActivityCategory.class);
        // The seeded Brakes row shows the list has loaded.
        idleUntil(() -> find(list, "Brakes") != null);
        ActivityNewCategory add = open(list, R.id.fb_add, ActivityNewCategory.class);
        type(add, R.id.et_name, name);
        tap(add, R.id.btn_save);
        idleUntil(add::isFinishing);
        assertEquals("Added Successfully", toast());
        // back leaves the finished add screen and returns to the list.
        back(list, add);
        ActivityEditCategory edit = start(ActivityEditCategory.class, longPress(list, search(list, name)));
        type(edit, R.id.et_name, name + " LED");
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        back(list, edit);
        // Searching for the new name finds the renamed row before the swipe delete.
        swipe(search(list, name + " LED"));
        ok();
        idleUntil(() -> "Deleted Successfully".equals(toast()));
        // find gives null once the row is gone from the store.
        assertEquals(null, store().find("category", "name", name + " LED"));
    }

    @Test
    public void adminAddsEditsAndDeletesASubCategory() {
        String cat = "Wipers " + System.nanoTime();
        post("category/create", json("name", cat));
        AdminActivity home = home();
        ActivityCategory categories = open(home, R.id.ll_categories, ActivityCategory.class);
        // Tapping the searched category row opens its sub-categories.
        ActivitySubCategory list = open(categories, search(categories, cat), ActivitySubCategory.class);
        ActivityNewSubCategory add = open(list, R.id.fb_add, ActivityNewSubCategory.class);
        type(add, R.id.et_name, "Blades");
        tap(add, R.id.btn_save);
        idleUntil(add::isFinishing);
        back(list, add);
        idleUntil(() -> find(list, "Blades") != null);
        // A plain tap on a sub-category row opens its edit screen, while categories are edited
        // through a long press.
        ActivityEditSubCategory edit = open(list, row(list, "Blades"), ActivityEditSubCategory.class);
        type(edit, R.id.et_name, "Rear blades");
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        assertEquals("Updated Successfully", toast());
        back(list, edit);
        idleUntil(() -> find(list, "Rear blades") != null);
        // Sub-categories are held per category id; the array fetched here is polled below to see
        // the delete.
        JsonArray subs = store().db.getAsJsonObject("sub_category").getAsJsonArray(store().find("category", "name", cat).get("id").getAsString());
        assertEquals("Rear blades", subs.get(0).getAsJsonObject().get("name").getAsString());
        swipe(row(list, "Rear blades"));
        ok();
        idleUntil(() -> subs.size() == 0);
    }

    @Test
    public void adminAddsEditsAndDeletesAPromoCode() {
        String code = "SAVE" + System.nanoTime() % 100000;
        AdminActivity home = home();
        ActivityPromo list = open(home, R.id.ll_promo, ActivityPromo.class);
        ActivityNewPromo add = open(list, R.id.fb_add, ActivityNewPromo.class);
        type(add, R.id.et_code, code);
        Calendar c = Calendar.getInstance();
        // Valid-from is set to tomorrow through the dialog's date picker.
        tap(add, R.id.tv_valid_from);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + 1);
        // Valid-to is set to the first day of the current month next year.
        tap(add, R.id.tv_valid_to);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(c.get(Calendar.YEAR) + 1, c.get(Calendar.MONTH), 1);
        type(add, R.id.et_discount, "10");
        type(add, R.id.et_max, "200");
        type(add, R.id.et_min_purchase, "1000");
        tap(add, R.id.btn_save);
        idleUntil(add::isFinishing);
        assertEquals("Added Successfully", toast());
        JsonObject promo = store().find("promocodes", "code", code);
        // Calendar months run from 0, so 1 is added, and the stored date is not zero-padded: month
        // index 2 gives a middle part of 3, not 03.
        assertEquals((c.get(Calendar.YEAR) + 1) + "-" + (c.get(Calendar.MONTH) + 1) + "-1", promo.get("valid_to").getAsString());
        back(list, add);
        ActivityEditPromo edit = start(ActivityEditPromo.class, longPress(list, search(list, code)));
        // The edit form shows the whole-number discount as 10.
        assertEquals("10", text(edit, R.id.et_discount));
        tap(edit, R.id.tv_valid_to);
        DatePicker to = ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1);
        assertEquals(promo.get("valid_from").getAsString(), to.getYear() + "-" + (to.getMonth() + 1) + "-" + to.getDayOfMonth());
        ShadowDialog.getLatestDialog().dismiss();
        type(edit, R.id.et_discount, "15");
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        // promo is the stored object, so the saved edit shows up on it directly.
        assertEquals("15", promo.get("discount_percent").getAsString());
        back(list, edit);
        // The row found by search must show the new discount before it is swiped away.
        idleUntil(() -> find(search(list, code), "Discount: 15 %") != null);
        swipe(search(list, code));
        ok();
        idleUntil(() -> store().find("promocodes", "code", code) == null);
    }

    @Test
    public void adminSeesMasterProductsAndProductsAwaitingApproval() {
        // The vendor's product belongs to another user and is block listed, which places it on the
        // To be Approved page.
        JsonObject mine = product("Master pads"), vendors = product("Vendor pads", "user_id", newUser("2").get("id").getAsString(), "is_block_listed", "1");
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        idleUntil(() -> find(home, "Master pads") != null);
        assertEquals("Master Products", home.getTitle().toString());
        assertNotNull(find(row(home, "Master pads"), mine.get("part_number").getAsString()));
        // The label's parent is the clickable tab.
        tap((View) find(home, "To be Approved").getParent());
        idleUntil(() -> find(home, "Vendor pads") != null);
        // Page 1 of the pager holds the to-be-approved list.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vpHome)).getCurrentItem());
        assertNotNull(find(row(home, "Vendor pads"), vendors.get("part_number").getAsString()));
    }

    @Test
    public void adminFiltersMasterProductsByPartNumber() {
        JsonObject wanted = product("Filter pads");
        product("Other pads");
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        idleUntil(() -> find(home, "Other pads") != null);
        A_ActivityFilter filter = open(home, R.id.tv_show, A_ActivityFilter.class);
        tap(filter, R.id.btn_reset);
        type(filter, R.id.et_part_number, wanted.get("part_number").getAsString());
        tap(filter, R.id.btn_apply);
        // Apply with a part number closes the filter at once.
        assertTrue(filter.isFinishing());
        back(home, filter);
        // Other pads dropping out shows the list was reloaded with the filter.
        idleUntil(() -> find(home, "Other pads") == null);
        assertNotNull(find(home, "Filter pads"));
    }

    @Test
    public void adminAddsAMasterProductWithAPhoto() {
        String part = "AP" + System.nanoTime();
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        A_ActivityAddProduct add = open(home, R.id.fb_add, A_ActivityAddProduct.class);
        type(add, R.id.et_product_name, "Air filter");
        type(add, R.id.et_part_number, part);
        type(add, R.id.et_desc, "Paper air filter");
        tap(page(add, A_FragmentGeneral.class, R.id.btn_next));
        // The selectors are picked in order, from car maker down to sub-category.
        pick(add, R.id.tv_select_car_maker, "Maruti Suzuki", R.id.tv_select_model, "Swift", R.id.tv_select_year, "2020",
                R.id.tv_select_variant, "ZXI", R.id.tv_select_modification, "1.3 Diesel", R.id.tv_category, "Filters", R.id.tv_sub_category, "Oil Filter");
        type(add, R.id.et_mrp, "900");
        type(add, R.id.et_price, "800");
        tap(page(add, A_FragmentData.class, R.id.btn_next));
        // Index 2 is the images page, reached only once the data page passes.
        assertEquals(2, add.vpHome.getCurrentItem());
        // Granting the storage permission first lets the camera choice go ahead without a prompt.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page(add, A_FragmentImages.class, R.id.ll_new_image));
        choose("Camera");
        // The camera result is faked with a small bitmap in the data extra.
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        tap(add, R.id.btn_save);
        idleUntil(add::isFinishing);
        assertEquals("Product added successfully!", toast());
        JsonObject p = store().find("products", "part_number", part);
        // The price typed into et_price is saved as sale_price.
        assertEquals("800", p.get("sale_price").getAsString());
        assertEquals("54", p.get("engine").getAsString());
        // The single camera photo is stored with the product.
        assertEquals(1, p.getAsJsonArray("product_images").size());
        back(home, add);
        idleUntil(() -> find(home, "Air filter") != null);
    }

    @Test
    public void adminApprovesAVendorsProduct() {
        // The seeded vendor product is block listed and inactive, as one awaiting approval.
        JsonObject p = product("Approve pads", "user_id", newUser("2").get("id").getAsString(), "is_block_listed", "1", "active", "0");
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        tap((View) find(home, "To be Approved").getParent());
        idleUntil(() -> find(home, "Approve pads") != null);
        A_ActivityEditProduct edit = open(home, row(home, "Approve pads").findViewById(R.id.btn_edit), A_ActivityEditProduct.class);
        tap(page(edit, E_FragmentGeneral.class, R.id.btn_next));
        // The price field starts empty for a product awaiting approval, so the admin must set one.
        assertEquals("", text(edit, R.id.et_price));
        type(edit, R.id.et_mrp, "650");
        type(edit, R.id.et_price, "600");
        type(edit, R.id.et_qty, "4");
        tap(page(edit, E_FragmentData.class, R.id.btn_next));
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        assertEquals("Product edited successfully!", toast());
        // Saving clears the block flag and activates the product, with the typed price and
        // quantity stored.
        assertEquals("0", p.get("is_block_listed").getAsString());
        assertEquals("1", p.get("active").getAsString());
        assertEquals("600|4", p.get("sale_price").getAsString() + "|" + p.get("quantity").getAsString());
        back(home, edit);
        // The approved product leaves the to-be-approved list.
        idleUntil(() -> find(home, "Approve pads") == null);
    }

    @Test
    public void adminDeletesOneProductAndRemovesAnother() {
        JsonObject removed = product("Remove pads"), gone = product("Delete pads");
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        idleUntil(() -> find(home, "Delete pads") != null);
        // The long press starts no screen and opens the delete dialog, which ok confirms; the
        // record is then gone from the store.
        assertEquals(null, longPress(home, row(home, "Delete pads")));
        ok();
        idleUntil(() -> find(home, "Delete pads") == null);
        assertEquals(null, store().find("products", "id", gone.get("id").getAsString()));
        A_ActivityProductDetails details = open(home, row(home, "Remove pads"), A_ActivityProductDetails.class);
        idleUntil(() -> text(details, R.id.tv_name).equals("Remove pads"));
        // Deleting from the details screen keeps the record and sets it inactive, leaving fields
        // such as vin_number as they were.
        tap(details, R.id.iv_delete);
        ok();
        idleUntil(details::isFinishing);
        assertEquals("0", removed.get("active").getAsString());
        assertEquals("VIN1", removed.get("vin_number").getAsString());
    }

    @Test
    public void adminOpensProductDetailsUpdatesPriceAndDisablesIt() {
        JsonObject p = product("Update pads");
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        idleUntil(() -> find(home, "Update pads") != null);
        A_ActivityProductDetails details = open(home, row(home, "Update pads"), A_ActivityProductDetails.class);
        // Waiting for the sale price shows the details load has finished.
        idleUntil(() -> text(details, R.id.tv_sale_price).equals("450"));
        assertEquals("Hyundai", text(details, R.id.tv_maker));
        ActivityEnableProduct edit = open(details, R.id.btn_update, ActivityEnableProduct.class);
        // Opened from details for an active product, the enable screen is labelled Update.
        assertEquals("Update", text(edit, R.id.btn_enable));
        type(edit, R.id.et_selling_price, "420");
        type(edit, R.id.et_qty, "7");
        tap(edit, R.id.btn_enable);
        idleUntil(edit::isFinishing);
        assertEquals("Product Updated Successfully!", toast());
        assertEquals("420", p.get("sale_price").getAsString());
        assertEquals("7", p.get("quantity").getAsString());
        back(details, edit);
        // Returning from a successful update closes the details screen too, so the product is
        // reopened from the list.
        assertTrue(details.isFinishing());
        A_ActivityProductDetails again = open(home, row(home, "Update pads"), A_ActivityProductDetails.class);
        // The details of an active product offer Disable for customer.
        idleUntil(() -> text(again, R.id.btn_enable).equals("Disable for customer"));
        tap(again, R.id.btn_enable);
        ok();
        idleUntil(again::isFinishing);
        assertEquals("0", p.get("active").getAsString());
        assertEquals("VIN1", p.get("vin_number").getAsString());
    }

    @Test
    public void adminOpensTheScrapListOfAScrapCar() {
        // The product is seeded with category and sub-category ids, and a scrap part is attached
        // to it for another user.
        JsonObject car = product("Scrap Swift", "category_id", "63", "sub_category_id", "74");
        post("scrapCarPart/create", json("user_id", newUser("2").get("id").getAsString(), "product_id", car.get("id").getAsString(), "name", "Left door"));
        AdminActivity home = home();
        A_ActivityProductDetails details = start(A_ActivityProductDetails.class, new Intent().putExtra("id", car.get("id").getAsString()));
        idleUntil(() -> text(details, R.id.tv_name).equals("Scrap Swift"));
        A_ActivityScrapList scrap = open(details, R.id.btn_scrap_list, A_ActivityScrapList.class);
        // The scrap part posted for the product appears in its scrap list.
        idleUntil(() -> find(scrap, "Left door") != null);
    }

    @Test
    public void adminLinksAndUnlinksACompatibleProduct() {
        JsonObject p = product("Compatible pads"), other = product("Other car pads");
        // shown is the row text the compatible list uses for a linked product.
        String part = other.get("part_number").getAsString(), shown = "Part number: " + part + "\nProduct Name: Other car pads";
        AdminActivity home = home();
        A_ActivityProductDetails details = start(A_ActivityProductDetails.class, new Intent().putExtra("id", p.get("id").getAsString()));
        idleUntil(() -> text(details, R.id.tv_name).equals("Compatible pads"));
        ActivityProductCompatible compatible = open(details, R.id.iv_compatible, ActivityProductCompatible.class);
        type(compatible, R.id.act_part_number, part);
        // Waiting for the adapter lets the typed part number match a loaded suggestion before Add
        // is tapped.
        idleUntil(() -> ((AutoCompleteTextView) compatible.findViewById(R.id.act_part_number)).getAdapter() != null);
        tap(compatible, R.id.btn_add);
        idleUntil(() -> find(compatible, shown) != null);
        assertEquals("Added Successfully", toast());
        // The link is stored with the opened product as compatible_product_id.
        assertEquals(1, store().where("compatibles", "compatible_product_id", p.get("id").getAsString()).size());
        swipe(row(compatible, shown));
        ok();
        // The removal is confirmed by its toast.
        idleUntil(() -> "Removed Successfully".equals(toast()));
        assertEquals(0, store().where("compatibles", "product_id", p.get("id").getAsString()).size());
    }

    @Test
    public void adminChatsWithAVendorOfAProduct() {
        JsonObject p = product("Chat pads"), vendor = newUser("2");
        // The vendor posts an offer for the same part number at 430, which shows as a row on the
        // product's details.
        post("product/add", json("user_id", vendor.get("id").getAsString(), "name", "Chat pads", "part_number", p.get("part_number").getAsString(),
                "sale_price", "430", "unit_price", "500", "quantity", "5"));
        AdminActivity home = home();
        A_ActivityProductDetails details = start(A_ActivityProductDetails.class, new Intent().putExtra("id", p.get("id").getAsString()));
        idleUntil(() -> find(details, "430") != null);
        // The chat control sits inside the vendor's row.
        A_ActivityChat chat = open(details, row(details, "430").findViewById(R.id.tv_chat_vendor), A_ActivityChat.class);
        type(chat, R.id.et_mes, "Can you ship today?");
        tap(chat, R.id.iv_send);
        // Sending stores the message, so the store is polled for it.
        idleUntil(() -> store().find("messages", "message", "Can you ship today?") != null);
        JsonObject m = store().find("messages", "message", "Can you ship today?");
        // The sender is stored as the fixed value 15 and the receiver as the vendor's id.
        assertEquals("15", m.get("from").getAsString());
        assertEquals(vendor.get("id").getAsString(), m.get("to").getAsString());
        // The sent message also appears in the chat view.
        idleUntil(() -> find(chat, "Can you ship today?") != null);
    }
}
