/*
 * Drives the admin catalogue screens through their refusals and edge branches, one rule per test.
 * Each test seeds data through post or product, opens the screen the way an admin reaches it, and
 * acts with tap, type, pick or swipe. It then checks the toast, the dialog or the screen state
 * against the shared store. Work that finishes after a tap is awaited with idleUntil, since an
 * assertion made earlier would still see the old state. The details helper signs in as admin and
 * opens a product by id, returning once either its name is shown or a toast has appeared.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Category.ActivityCategory;
import com.bellerel.cyduse.admin.Activities.Category.ActivityEditCategory;
import com.bellerel.cyduse.admin.Activities.Category.ActivityNewCategory;
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivitySubCategory;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityFilter;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Activities.Product.ActivityEnableProduct;
import com.bellerel.cyduse.admin.Activities.Product.ActivityProductCompatible;
import com.bellerel.cyduse.admin.Activities.Promo.ActivityEditPromo;
import com.bellerel.cyduse.admin.Activities.Promo.ActivityPromo;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentData;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentGeneral;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentImages;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;

/** The rules, branches and refusals the admin catalogue jobs rest on. */
public class AdminCatalogueRulesTest extends AdminBase {

    @Test
    public void categoryNameMustBeGivenAndNew() {
        // The nanoTime suffix gives a name no earlier run has stored, so neither the create nor
        // the upper-case rename below meets an existing row.
        String cat = "Horns " + System.nanoTime();
        post("category/create", json("name", cat));
        AdminActivity home = home();
        ActivityCategory list = open(home, R.id.ll_categories, ActivityCategory.class);
        // Waiting for the stored Filters row shows the list has loaded before the duplicate check
        // is tried against it.
        idleUntil(() -> find(list, "Filters") != null);
        ActivityNewCategory add = open(list, R.id.fb_add, ActivityNewCategory.class);
        // Saving with the name field untouched hits the empty-name refusal before any duplicate
        // lookup.
        tap(add, R.id.btn_save);
        assertEquals("Name is empty.!", toast());
        // Lower-case filters differs from the stored Filters only by case, so the refusal shows
        // the duplicate check ignores case.
        type(add, R.id.et_name, "filters");
        tap(add, R.id.btn_save);
        assertEquals("Category already present in list!", toast());
        // Both spellings counted together must give exactly one, so the refused save wrote
        // nothing.
        assertEquals(1, store().where("category", "name", "Filters").size() + store().where("category", "name", "filters").size());
        // longPress hands back the intent the list would start for the row found by search, and
        // start opens the edit screen with it.
        ActivityEditCategory edit = start(ActivityEditCategory.class, longPress(list, search(list, cat)));
        // Changing only the case of the category's own name is accepted, so the duplicate check
        // does not count the row being edited.
        type(edit, R.id.et_name, cat.toUpperCase());
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        assertNotNull(store().find("category", "name", cat.toUpperCase()));
    }

    @Test
    public void swipeOnASearchedListDeletesTheRowSwiped() {
        String cat = "Mirrors " + System.nanoTime();
        post("category/create", json("name", cat));
        String id = store().find("category", "name", cat).get("id").getAsString();
        post("subcategory/create", json("category_id", id, "name", "Left mirror"));
        post("subcategory/create", json("category_id", id, "name", "Right mirror"));
        AdminActivity home = home();
        ActivityCategory categories = open(home, R.id.ll_categories, ActivityCategory.class);
        ActivitySubCategory list = open(categories, search(categories, cat), ActivitySubCategory.class);
        idleUntil(() -> find(list, "Left mirror") != null);
        ((SearchView) list.findViewById(R.id.searchView1)).setQuery("Right", false);
        idleUntil(() -> find(list, "Left mirror") == null);
        // In the filtered list Right mirror is the first row, while in the full list the first row
        // is Left mirror, so the name that survives tells which position the delete used.
        swipe(row(list, "Right mirror"));
        ok();
        // Sub-categories sit in the store under their category id; the array is read once and then
        // polled, so the check relies on the delete shrinking this same array.
        JsonArray subs = store().db.getAsJsonObject("sub_category").getAsJsonArray(id);
        idleUntil(() -> subs.size() == 1);
        assertEquals("Left mirror", subs.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void secondNewPhotoOfAProductIsDeletedAlone() {
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        A_ActivityAddProduct add = open(home, R.id.fb_add, A_ActivityAddProduct.class);
        // The Images label's parent is the tab that is tapped to reach the photo page.
        tap((View) find(add, "Images").getParent());
        // Granting the storage permission first lets the camera choice go ahead without a
        // permission prompt.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            tap(page(add, A_FragmentImages.class, R.id.ll_new_image));
            choose("Camera");
            // The camera result is faked with an 8 by 8 bitmap in the data extra, delivered to the
            // intent the chooser started.
            shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            // Idling the main looper lets each result be handled before the next round taps again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        File first = add.imageArrayList.get(0).getFile();
        RecyclerView images = (RecyclerView) page(add, A_FragmentImages.class, R.id.recycler_view);
        // The delete control of the second row of the image list is tapped.
        tap(images.getChildAt(1).findViewById(R.id.rl_delete));
        ok();
        assertEquals(2, add.imageArrayList.size());
        // The first photo's file is still at index 0, so the delete did not take the first image.
        assertEquals(first, add.imageArrayList.get(0).getFile());
    }

    @Test
    public void productAskedAboutIsNotDeleted() {
        JsonObject p = product("Asked pads");
        // An enquiry from a customer made by newUser ties the product to someone who asked about
        // it.
        post("enquiry/create", json("customer_id", newUser("3").get("id").getAsString(), "product_id", p.get("id").getAsString()));
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        idleUntil(() -> find(home, "Asked pads") != null);
        // A null intent means the long press opened no screen, only the delete dialog.
        assertEquals(null, longPress(home, row(home, "Asked pads")));
        assertEquals("Are you sure to delete this product", dialog().getContentView().getText().toString());
        ok();
        // The refusal arrives only after the confirm, so the test waits for the toast.
        idleUntil(() -> "Product is ordered or enquired, disable it instead!".equals(toast()));
        // Both the list row and the stored record survive the refused delete.
        assertNotNull(find(home, "Asked pads"));
        assertNotNull(store().find("products", "id", p.get("id").getAsString()));
    }

    @Test
    public void productWithoutPartNumberMustBeApprovedFirst() {
        // An empty part number leaves the product unapproved.
        JsonObject p = product("Unapproved pads", "part_number", "");
        A_ActivityProductDetails details = details(p);
        tap(details, R.id.btn_enable);
        assertEquals("Approve this product to continue!", toast());
        tap(details, R.id.iv_compatible);
        // Tapping compatible queues no next activity, and the last dialog is not showing either.
        assertEquals(null, nextStarted(details));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void disabledProductShowsNoPricesAndIsEnabledFromDetails() {
        // With active set to 0, the details screen offers enabling and hides the price block.
        JsonObject p = product("Disabled pads", "active", "0");
        A_ActivityProductDetails details = details(p);
        assertEquals("Enable to customer", text(details, R.id.btn_enable));
        assertEquals(View.GONE, details.findViewById(R.id.ll_price).getVisibility());
        tap(details, R.id.btn_enable);
        assertEquals("Are you sure to enable this product to customer?", dialog().getContentView().getText().toString());
        ok();
        idleUntil(details::isFinishing);
        // p is read after the save, so this relies on product returning the very object the store
        // updates.
        assertEquals("1", p.get("active").getAsString());
    }

    @Test
    public void updateScreenRefusesAnUnchangedFormAndNoPrice() {
        A_ActivityProductDetails details = details(product("Unchanged pads"));
        ActivityEnableProduct edit = open(details, R.id.btn_update, ActivityEnableProduct.class);
        // Saving the form exactly as loaded is refused first.
        tap(edit, R.id.btn_enable);
        assertEquals("You didn't change anything!", toast());
        type(edit, R.id.et_selling_price, "0");
        tap(edit, R.id.btn_enable);
        assertEquals("Sale price must be greater than 0!", toast());
        // A valid price moves the check on to the emptied MRP, which shows the order: unchanged
        // form, then price, then MRP.
        type(edit, R.id.et_selling_price, "300");
        type(edit, R.id.et_mrp, "");
        tap(edit, R.id.btn_enable);
        assertEquals("MRP is empty!", toast());
        // None of the three refusals closes the screen.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void productFormsNameTheFirstMissingChoice() {
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        A_ActivityAddProduct add = open(home, R.id.fb_add, A_ActivityAddProduct.class);
        // Only the name is given, so part number is the first missing field named.
        type(add, R.id.et_product_name, "Horn");
        tap(page(add, A_FragmentGeneral.class, R.id.btn_next));
        assertEquals("Part number is empty!", toast());
        type(add, R.id.et_part_number, "HN" + System.nanoTime());
        type(add, R.id.et_desc, "Twin horn");
        tap(page(add, A_FragmentGeneral.class, R.id.btn_next));
        // Index 1 is the data page that Next moved to once the general fields passed.
        assertEquals(1, add.vpHome.getCurrentItem());
        // Asking for a model before any maker is chosen is refused with the maker prompt.
        tap(add, R.id.tv_select_model);
        assertEquals("Select Car Maker", toast());
        pick(add, R.id.tv_select_car_maker, "Hyundai");
        // With a maker picked, Next names the model as the next missing choice and stays on page
        // 1.
        tap(page(add, A_FragmentData.class, R.id.btn_next));
        assertEquals("Select model!", toast());
        assertEquals(1, add.vpHome.getCurrentItem());
    }

    @Test
    public void filterNeedsAPartNumberMakerOrVendor() {
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        A_ActivityFilter filter = open(home, R.id.tv_show, A_ActivityFilter.class);
        // Reset clears any earlier filter, so the brand is the only field set.
        tap(filter, R.id.btn_reset);
        type(filter, R.id.et_brand, "Bosch");
        // A brand alone is not enough; the screen stays open and asks for a car maker.
        tap(filter, R.id.btn_apply);
        assertEquals("Select car maker!", toast());
        assertFalse(filter.isFinishing());
    }

    @Test
    public void compatibleProductIsFoundByVehicleOrAsked() {
        // Both products share a name; the second carries vehicle fields that the later maker,
        // model and variant picks reach, as the final check confirms.
        JsonObject p = product("Twin pads"), swift = product("Twin pads", "made_by", "2", "model", "23", "year", "34", "variant", "43", "engine", "53");
        ActivityProductCompatible compatible = open(details(p), R.id.iv_compatible, ActivityProductCompatible.class);
        // Waiting for the adapter means the part-number suggestions have loaded before Add is
        // tried.
        idleUntil(() -> ((AutoCompleteTextView) compatible.findViewById(R.id.act_part_number)).getAdapter() != null);
        // Add with neither a part number nor vehicle picks names both ways of choosing.
        tap(compatible, R.id.btn_add);
        assertEquals("Select product or Select category!", toast());
        type(compatible, R.id.act_part_number, "NO-SUCH-PART");
        tap(compatible, R.id.btn_add);
        assertEquals("Part number not found!", toast());
        // Clearing the part number sends the next Add down the vehicle path.
        type(compatible, R.id.act_part_number, "");
        pick(compatible, R.id.tv_car_maker, "Maruti Suzuki", R.id.tv_select_model, "Swift", R.id.tv_select_variant, "VXI");
        tap(compatible, R.id.btn_add);
        idleUntil(() -> find(compatible, "Part number: " + swift.get("part_number").getAsString() + "\nProduct Name: Twin pads") != null);
        // The link is stored with the found product as product_id and the opened one as
        // compatible_product_id.
        assertEquals(p.get("id").getAsString(), store().find("compatibles", "product_id", swift.get("id").getAsString()).get("compatible_product_id").getAsString());
    }

    @Test
    public void promoSavedUnchangedKeepsItsFractionalDiscount() {
        // Taking the remainder by 100000 keeps the suffix to at most five digits.
        String code = "FRAC" + System.nanoTime() % 100000;
        // A fractional percent such as 12.75 checks that loading and re-saving the form keeps the
        // decimals.
        post("promocode/create", json("code", code, "valid_from", "2024-01-01", "valid_to", "2099-01-01", "discount_percent", "12.75",
                "max_cashback", "100", "min_purchase", "500"));
        ActivityPromo list = open(home(), R.id.ll_promo, ActivityPromo.class);
        ActivityEditPromo edit = start(ActivityEditPromo.class, longPress(list, search(list, code)));
        tap(edit, R.id.btn_save);
        idleUntil(edit::isFinishing);
        assertEquals("12.75", store().find("promocodes", "code", code).get("discount_percent").getAsString());
    }

    @Test
    public void unknownProductShowsTheFixedFailureText() {
        // An id not present in the store drives the details load into its failure branch.
        A_ActivityProductDetails details = details(json("id", "999999"));
        idleUntil(() -> "Fail to get product details! Contact Admin!".equals(toast()));
        // The name stays empty when the load fails.
        assertEquals("", text(details, R.id.tv_name));
    }

    /** The product's details as the admin opens them from the master list. */
    static A_ActivityProductDetails details(JsonObject p) {
        // Signing in as admin first makes the details screen load as the admin sees it.
        signIn(admin());
        A_ActivityProductDetails d = start(A_ActivityProductDetails.class, new Intent().putExtra("id", p.get("id").getAsString()));
        // Either the name or a toast ends the wait, so a failed load also returns.
        idleUntil(() -> !text(d, R.id.tv_name).isEmpty() || toast() != null);
        return d;
    }
}
