package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Category.ActivityCategory;
import com.bellerel.cyduse.admin.Activities.Category.ActivityNewCategory;
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivitySubCategory;
import com.google.gson.JsonArray;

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
}
