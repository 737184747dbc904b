package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Category.ActivityCategory;
import com.bellerel.cyduse.admin.Activities.Category.ActivityNewCategory;
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivitySubCategory;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Fragments.Products.AddProduct.A_FragmentImages;
import com.google.gson.JsonArray;

import java.io.File;

import org.junit.Test;

/** The rules, branches and refusals the admin catalogue jobs rest on. */
public class AdminCatalogueRulesTest extends AdminBase {

    @Test
    public void categoryNameMustBeGivenAndNew() {
        AdminActivity home = home();
        ActivityCategory list = open(home, R.id.ll_categories, ActivityCategory.class);
        idleUntil(() -> find(list, "Filters") != null);
        ActivityNewCategory add = open(list, R.id.fb_add, ActivityNewCategory.class);
        tap(add, R.id.btn_save);
        assertEquals("Name is empty.!", toast());
        type(add, R.id.et_name, "filters");
        tap(add, R.id.btn_save);
        assertEquals("Category already present in list!", toast());
        assertEquals(1, store().where("category", "name", "Filters").size() + store().where("category", "name", "filters").size());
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
        idleUntil(() -> find(categories, cat) != null);
        ActivitySubCategory list = open(categories, row(categories, cat), ActivitySubCategory.class);
        idleUntil(() -> find(list, "Left mirror") != null);
        ((SearchView) list.findViewById(R.id.searchView1)).setQuery("Right", false);
        idleUntil(() -> find(list, "Left mirror") == null);
        swipe(row(list, "Right mirror"));
        ok();
        JsonArray subs = store().db.getAsJsonObject("sub_category").getAsJsonArray(id);
        idleUntil(() -> subs.size() == 1);
        assertEquals("Left mirror", subs.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void secondNewPhotoOfAProductIsDeletedAlone() {
        AdminActivity home = home();
        tap(home, R.id.ll_master_products);
        A_ActivityAddProduct add = open(home, R.id.fb_add, A_ActivityAddProduct.class);
        tap((View) find(add, "Images").getParent());
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            tap(page(add, A_FragmentImages.class, R.id.ll_new_image));
            choose("Camera");
            shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        File first = add.imageArrayList.get(0).getFile();
        RecyclerView images = (RecyclerView) page(add, A_FragmentImages.class, R.id.recycler_view);
        tap(images.getChildAt(1).findViewById(R.id.rl_delete));
        ok();
        assertEquals(2, add.imageArrayList.size());
        assertEquals(first, add.imageArrayList.get(0).getFile());
    }
}
